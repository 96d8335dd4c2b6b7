/*
 * Computes the age between a birth date and a target date, both starting at today, and shows it as
 * whole years, total days, and months plus leftover days. The birth date is saved through
 * MyDBHelper under the keys mYear1, mMonth1 and mDay1 and restored in initDates, while the target
 * date is not saved and returns to today each time the activity is created. The date fields and
 * result views are static, so getManAge and getDayDifference read whatever the latest created
 * instance set; months are kept 1-based and turned into Calendar's 0-based months wherever they go
 * to Calendar or DatePickerDialog. The banner is loaded in onCreate and paused, resumed and
 * destroyed with the activity.
 */
package com.calretix.AgeV2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.net.ParseException;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AgeActivity extends Activity {


    static final int DATE_DIALOG_ID_1 = 0;
    static final int DATE_DIALOG_ID_2 = 1;
    static final int DATE_DIALOG_ID_APPS = 99;
    /**
     * Created anew in each onCreate and shared by initDates and the birth-date listener.
     */
    static MyDBHelper mDBHelper;

    /**
     * Birth date (date 1), month in 1..12.
     */
    private static int mYear1;
    private static int mMonth1;
    private static int mDay1;

    /**
     * Target date (date 2), month in 1..12; kept only in memory.
     */
    private static int mYear2;
    private static int mMonth2;
    private static int mDay2;

    /**
     * Result views: whole years, total days, and months with leftover days.
     */
    public static TextView tv001;
    public static TextView tv002;
    public static TextView tv003;

    /**
     * Lets the static getManAge reach string resources.
     */
    public static AgeActivity mThis;

    Button tv11;
    Button tv22;

    Calendar c;
    DateFormat dateFormat;
    ImageView imageViewBack;

    private AdView adView ;
    private String  banner_id ="YOUR_ADMOB_BANNER_UNIT_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age);

        mThis = this;

        mDBHelper = new MyDBHelper(mThis, MyDBHelper.dbNm, null, MyDBHelper.dbVer);


        tv001 = findViewById(R.id.textView001);
        tv002 = findViewById(R.id.textView002);
        tv003 = findViewById(R.id.textView003);

        tv11 = findViewById(R.id.textView11);

        tv11.setOnClickListener(view -> {
            act_textView11();
        });

        tv22 = findViewById(R.id.textView22);


        tv22.setOnClickListener(view -> {
            act_textView22();
        });

        imageViewBack = findViewById(R.id.imageViewBack);


        imageViewBack.setOnClickListener(view -> {
            act_imageViewBack();
        });

        // Must run after the buttons are looked up, since it writes their text.
        initDates();

        // May be null when consent does not yet allow ads; the lifecycle helpers skip a null
        // banner.
        adView = AdAdmob.loadBanner(this,banner_id);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onPause() {
        AdAdmob.adPause(adView);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdAdmob.adResume(adView);
    }

    @Override
    public void onDestroy() {
        AdAdmob.adDestroy(adView);
        super.onDestroy();
    }
    /**
     * Both dates start at today, then each saved birth-date part replaces its own default, so a
     * missing key keeps today's year, month or day for that part only.
     */
    public void initDates(){
        c = Calendar.getInstance();
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

        mYear1 = c.get(Calendar.YEAR);

        mMonth1 = c.get(Calendar.MONTH) + 1;

        mDay1 = c.get(Calendar.DAY_OF_MONTH);

        mYear2 = c.get(Calendar.YEAR);

        mMonth2 = c.get(Calendar.MONTH) + 1;

        mDay2 = c.get(Calendar.DAY_OF_MONTH);

        // At this point the fields still hold today, so this sets the target date's label.
        c.set(mYear1, mMonth1 - 1, mDay1);

        tv22.setText(dateFormat.format(c.getTime()));


        // Opened for the reads below and closed before the label is built.
        SQLiteDatabase db = mDBHelper.getWritableDatabase();

        String imsi ;

        imsi = mDBHelper.getKeyData(db, "mYear1");
        if (imsi != null)mYear1 = Integer.parseInt(imsi);

        imsi = mDBHelper.getKeyData(db, "mMonth1");
        if (imsi != null)mMonth1 = Integer.parseInt(imsi);

        imsi = mDBHelper.getKeyData(db, "mDay1");
        if (imsi != null)mDay1 = Integer.parseInt(imsi);

        db.close();

        // The shared Calendar is reused and now holds the restored birth date.
        c.set(mYear1, mMonth1 - 1, mDay1);

        tv11.setText(dateFormat.format(c.getTime()));

        getManAge();

    }

    private void act_imageViewBack() {
        finish();
    }

    private void act_textView22() {

        createDialog(DATE_DIALOG_ID_2).show();
    }

    private void act_textView11() {

         createDialog(DATE_DIALOG_ID_1).show();

    }
    /**
     * The two date ids return a DatePickerDialog seeded from the fields, with the month turned
     * 0-based, and leave the builder unused; any id outside the three cases falls through and
     * returns an empty AlertDialog.
     */
    protected Dialog createDialog(int id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

         switch (id) {

            case DATE_DIALOG_ID_1:
                return new DatePickerDialog(this, mDateSetListener1, mYear1, mMonth1 - 1, mDay1);

            case DATE_DIALOG_ID_2:
                return new DatePickerDialog(this, mDateSetListener2, mYear2, mMonth2 - 1, mDay2);


            case DATE_DIALOG_ID_APPS:
                builder.setTitle("Notice");
                builder.setMessage("Google Play : Developer's Apps");

                // The button labelled Cancel cancels the dialog, while the one labelled OK only
                // gets the dialog's own dismissal.
                builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                break;

        }
        return builder.create();
    }

    /* 날짜를 셋팅하였을 때 발생하는 이벤트 처리 */
    private DatePickerDialog.OnDateSetListener mDateSetListener1 =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {


                    mYear1 = year;
                    mMonth1 = monthOfYear + 1;
                    mDay1 = dayOfMonth;

                    // Each birth-date part is saved as decimal text, which initDates reads back
                    // with Integer.parseInt.
                    SQLiteDatabase db = mDBHelper.getWritableDatabase();

                    mDBHelper.putKeyData(db, "mYear1",  ""+mYear1);
                    mDBHelper.putKeyData(db, "mMonth1",  ""+mMonth1);
                    mDBHelper.putKeyData(db, "mDay1",  ""+mDay1);
                    db.close();

                    // Both listeners set the shared Calendar before formatting, so it always holds
                    // the date just picked.
                    c.set(mYear1, mMonth1 - 1, mDay1);

                    tv11.setText(dateFormat.format(c.getTime()));

                    getManAge();

                }
            };
    /* 날짜를 셋팅하였을 때 발생하는 이벤트 처리 */
    private DatePickerDialog.OnDateSetListener mDateSetListener2 =
            new DatePickerDialog.OnDateSetListener() {
                // Unlike the birth date, the chosen target date is not saved.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    mYear2 = year;
                    mMonth2 = monthOfYear + 1;
                    mDay2 = dayOfMonth;

                    c.set(mYear2, mMonth2 - 1, mDay2);

                    tv22.setText(dateFormat.format(c.getTime()));

                    getManAge();

                }
            };

    /**
     * Years fall by one when the anniversary has not come yet, e.g. from 15 Aug 1990 to 14 Aug
     * 2024 it is 34, then the same month with day 14 before 15 gives 33.
     */
    public static void getManAge() {
        int manYear = 0;
        int manMonth = 0;

        manYear = mYear2 - mYear1;

        if(mMonth2 < mMonth1 ){
            manYear = manYear - 1 ;
        }else{
            if( mMonth1 == mMonth2   ) {
                if(mDay2 < mDay1 ){
                    manYear = manYear - 1 ;
                }

            }
        }

        tv001.setText(manYear+" "+mThis.getResources().getString(R.string.s01));


        int manDay = getDayDifference();

        NumberFormat nf = NumberFormat.getNumberInstance();

        tv002.setText(nf.format(manDay)+" "+mThis.getResources().getString(R.string.s02));

        // Months and days come from the day count using 365-day years and 30-day months: 12,053
        // days gives 33 years, remainder 8, so 0 extra months, 8 days, shown as 396 months 8 days.
        manYear = manDay /365;

        manMonth = (manDay % 365)/30;

        // Java division rounds toward zero, so a negative count such as -40 gives -1 month and -10
        // days.
        manDay = manDay  - ( ( manYear * 365) + (manMonth * 30 )) ;

        manMonth = ( manYear * 12 ) + manMonth;

        tv003.setText(manMonth+" "+mThis.getResources().getString(R.string.s03) +" "+
                      manDay+" "+mThis.getResources().getString(R.string.s02) );

    }


    /**
     * Builds yyyyMMddHHmmss strings at midnight with zero-padded month and day (2024, 3, 5 becomes
     * 20240305000000), parses both in the default time zone and returns date 2 minus date 1 in
     * days.
     */
    public static int  getDayDifference(){

        String dm =""+mMonth1 ;
        String dm2 =""+mMonth2 ;
        String dd =""+mDay1 ;
        String dd2 =""+mDay2 ;

        if (dm.length() < 2) dm = "0" + dm;
        if (dm2.length() < 2) dm2 = "0" + dm2;
        if (dd.length() < 2) dd = "0" + dd;
        if (dd2.length() < 2) dd2 = "0" + dd2;

        dm2 = mYear2 + dm2 + dd2 ;
        dm = mYear1 + dm + dd ;

        dm2 = dm2 + "000000";
        dm = dm + "000000";

        Date d2 = null;
        long calDateDays = 0;
        try {
            d2 = new SimpleDateFormat("yyyyMMddHHmmss").parse( dm2 );
            Calendar cal1 = new GregorianCalendar();
            cal1.setTime(d2);

            Date d3 = new SimpleDateFormat("yyyyMMddHHmmss").parse( dm );
            Calendar cal2 = new GregorianCalendar();
            cal2.setTime(d3);

            long calDate1 = cal1.getTimeInMillis();
            long calDate2 = cal2.getTimeInMillis();

            // Rounded to whole days, so the hour a DST change adds or takes away is absorbed. The
            // result is negative when date 2 is before date 1.
            calDateDays = Math.round((calDate1 - calDate2) / (24*60*60*1000.0));

            return  (int)calDateDays  ;

        } catch (ParseException e) {
            e.printStackTrace(System.out);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

}
