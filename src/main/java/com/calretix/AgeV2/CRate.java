package com.calretix.AgeV2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class CRate  {
    static void checkRate(Context context) {
        int ret = getRateCnt(context);
        // No prompt appears on the first two launches. The prompt appears on launch 3 and then on
        // every multiple of 20, such as 20, 40 and so on.
        if(ret < 3) return;
        if(ret > 3 && ret % 20 > 0)  return;

        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                Task<Void> flow = manager.launchReviewFlow((Activity)context, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            }
        });
    }
    /**
     * Every call increments the stored counter, so calling it more than once per launch speeds up
     * the prompt schedule.
     */
    public static int getRateCnt(Context context) {

        SharedPreferences prefs =
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        int activityCount = prefs.getInt("activityCount", 0);
        activityCount++;
        prefs.edit().putInt("activityCount", activityCount).apply();
        return activityCount;
    }
}
