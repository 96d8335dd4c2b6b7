/*
 * Builds one Android-localized HTML page, with inline JavaScript, for a time-unit converter that
 * runs entirely in the page. The first tab sums year, month, day, hour, minute and second inputs
 * into seconds and shows the total in one chosen unit. The second tab takes one value in a chosen
 * unit and splits it back into years, months, days, hours, minutes and seconds. Every visible
 * label is read from Android string resources through TimeActivity.mThis, so that reference must
 * be set before getH runs. The script reaches elements by name and id (f1, t1–t6, tr1–tr6,
 * tdValue, tdUnit, tdValue2, tdUnit2), so markup and script must keep those names in step.
 */
package com.calretix.AgeV2;

public class TimeH
{
	/**
	 * Returns the whole page as one string: a long run of spaces followed by the markup built in
	 * h. A null TimeActivity.mThis makes this throw a NullPointerException at the first resource
	 * lookup.
	 */
	public static  String getH()
	{
		StringBuilder sTmp = new StringBuilder();
		// Builds 1000 copies of a run of spaces, which the return statement puts in front of the
		// markup.
		for(int i=0;i<1000;i++)
		{
			sTmp.append("                                                                                        ");
		}


		// The page is built by appending fragments, and no fragment adds a newline, so the whole
		// script ends up on one line. Each JavaScript fragment must therefore end its own
		// statement with a semicolon or brace, and a "//" comment in any fragment would silence
		// the rest of the script.
		String h = "";

		h += "  \t\t<html>   \t\t ";
		h += "  \t\t<head>   \t\t ";
		h += "  \t\t<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>";
		h += "   \t\t   \t\t<meta name='viewport' content='user-scalable=no, initial-scale=1.0, maximum-scale=1, minimum-scale=1, width=device-width'>";
		h += "   \t\t   \t\t<meta name='apple-mobile-web-app-capable' content='yes'>";
		h += "   \t\t   \t\t<meta name='apple-mobile-web-app-status-bar-style' content='black'>";
		h += "   \t\t   \t\t<link rel='stylesheet' type='text/css' href='css.css' />";
		h += "   \t\t   \t\t<title></title>";
		h += "   \t\t   \t\t </head>";
		h += "   \t\t   \t\t";
		h += " <BODY>";
		h += "  <SCRIPT LANGUAGE='JavaScript'>";
		// arrT gives the seconds in one unit, indexed 1..6 as years, months, days, hours, minutes,
		// seconds. A year counts as 365 days and a month as 30 days, so for example arrT[2] is
		// 2592000.
		h += "\tvar arrT = new Array();";
		h += "\tarrT[6] =1;";
		h += "\tarrT[5] =60;";
		h += "\tarrT[4] = 60 * 60;";
		h += "\tarrT[3] =  60*60*24;";
		h += "\tarrT[2] = 60*60*24*30;";
		h += "\tarrT[1] =60*60*24*365;";
		// Turns a field's text into a number, so an empty or non-numeric field counts as 0 rather
		// than spreading NaN through the sums.
		h += "\tfunction checkNumber(obj)";
		h += "\t{";
		h += "\t\tv = parseFloat( obj.value);";
		h += "\t\tif(isNaN(v) ) ";
		h += "\t\t{";
		h += "\t\t\tv = 0;\t\t\t";
		h += "\t\t}";
		h += "\t";
		h += "\t\treturn v;";
		h += "\t}";
		// Inserts a comma before every third digit of the integer part, counting from the right,
		// then re-attaches any fractional part. For example, 1234567.5 splits into "1234567" and
		// "5"; when i reaches 3 and 6 a comma is prefixed, giving "1,234,567.5".
		h += "\tfunction number_format(v){ ";
		h += "   \t\t\t\tv = v+'';";
		h += "   \t\t\t\tvar arr = v.split('.');";
		h += "   \t\t\t\tif(arr.length > 1)";
		h += "   \t\t\t\t{";
		h += "   \t\t\t\t\tvar str = arr[0];";
		h += "   \t\t\t\t}else{";
		h += "   \t\t\t\t\tvar str =v;";
		h += "   \t\t\t\t}";
		h += "   \t\t";
		h += "   \t\t        str = ''+str+''; ";
		h += "   \t\t        var retValue = ''; ";
		h += "   \t\t        for(i=0; i<str.length; i++){ ";
		h += "   \t\t\t\tif(i > 0 && (i%3)==0) { ";
		h += "   \t\t\t\tretValue = str.charAt(str.length - i -1) + ',' + retValue; ";
		h += "   \t\t\t\t\t\t\t} else { ";
		h += "   \t\t\t\t\t\t\t\tretValue = str.charAt(str.length - i -1) + retValue; ";
		h += "   \t\t\t\t\t\t\t} ";
		h += "   \t\t\t\t\t\t} ";
		h += "   \t\t\t\tif(arr.length > 1)";
		h += "   \t\t\t\t{";
		h += "   \t\t\t\t\t  return retValue +'.' +arr[1];";
		h += "   \t\t\t\t}else{";
		h += "   \t\t\t\t\t  return retValue; ";
		h += "   \t\t\t\t}      ";
		h += "   \t\t}";
		// Runs when the first tab's target unit changes. It shows only the input spans tr1 up to
		// the selected unit's index and hides the finer units, so with days (3) selected only the
		// year, month and day fields stay visible.
		h += "  function changeUnit(o)";

		h += "  {";
		h += "\t\ttdUnit.innerHTML = o[o.selectedIndex].text;";
		h += "\t\tfor(var i =1; i<= 6 ;i++)";
		h += "\t\t{\t\t\t";
		h += "\t\t\tdocument.all['tr'+i].style.display ='none';";
		h += "\t\t}";
		h += "\t\tfor(var i =1; i<= o.value ;i++)";
		h += "\t\t{";
		h += "\t\t\tdocument.all['tr'+i].style.display ='';";
		// A visible field still holding the 0 written when it was hidden is blanked, so the user
		// sees an empty box rather than a leftover zero.
		h += "\t\t\tif(document.all['t'+i].value =='0')document.all['t'+i].value ='';";
		h += "\t\t}";
		// Hidden finer-unit fields are forced to 0 so they add nothing to calc's total even if
		// they held text earlier.
		h += "\t\tfor(var i = parseInt(o.value) +1 ; i<= 6 ;i++)";
		h += "\t\t{";
		h += "\t\t\tdocument.all['t'+i].value =0;";
		h += "\t\t}";
		h += "\t\ttdValue.innerHTML ='';";
		h += "  }";
		h += "  function keyDel(o)";
		h += "  {";
		h += "\t";
		h += "\t\ttdValue.innerHTML ='';";
		h += "  }";
		// Converts all six inputs to a total in seconds (arrV[6]), then divides by each arrT entry
		// to get the total in every unit. Only the selected unit is shown, truncated by parseInt
		// and formatted with commas. For example, 1 day plus 2 hours with hours selected gives
		// 86400 + 7200 = 93600 seconds, and 93600 / 3600 = 26.
		h += "  function calc()";
		h += "  {";
		h += "\t\ty = checkNumber(f1.t1);";
		h += "\t\tm =checkNumber(f1.t2);";
		h += "\t\td=checkNumber(f1.t3);";
		h += "\t\thh=checkNumber(f1.t4);";
		h += "\t\tmm=checkNumber(f1.t5);";
		h += "\t\tss=checkNumber(f1.t6);";
		h += "\t\tvar arrV = new Array();";
		h += "\t\tarrV[6] = ( y * arrT[1])  + ( m * arrT[2])  +( d * arrT[3]) +  (hh * arrT[4] ) + ( mm * arrT[5] ) + ( ss * arrT[6]) ; ";
		h += "\t\tarrV[5] = arrV[6] /  arrT[5];";
		h += "\t\tarrV[4] =  arrV[6] /  arrT[4];";
		h += "\t\tarrV[3] =  arrV[6] /  arrT[3];";
		h += "\t\tarrV[2] =  arrV[6] /  arrT[2]; ";
		h += "\t\tarrV[1] =  arrV[6] /  arrT[1]; ";
		h += "\t\ttdValue.innerHTML =\t'<font color=#FF6600>'+ number_format( parseInt(arrV[document.all.sUnit1.value]))+'</font>';";
		h += "  }";
		// Switching tabs clears both forms and both results through f1.reset and fReset before the
		// chosen tab's div is shown, so no input or result carries over from the other tab.
		h += "function tabClick(v)";
		h += "{";
		h += "\tli1.className ='';";
		h += "\tli2.className ='';";
		h += "\tdiv1.style.display = 'none';";
		h += "\tdiv2.style.display = 'none';";
		h += "\tf1.reset();";
		h += "fReset();";
		h += "\tif(v ==1)";
		h += "\t{";
		h += "\t\tli1.className ='active';";
		h += "\t\tdiv1.style.display = '';";
		h += "\t}else{";
		h += "\t\tli2.className ='active';";
		h += "\t\tdiv2.style.display = '';";
		h += "\t}\t";
		h += "}";
		h += "  function changeUnit2(o)";
		h += "  {";
		h += "\t\ttdUnit2.innerHTML = o[o.selectedIndex].text;";
		h += "\t\ttdValue2.innerHTML ='';";
		h += "  }";
		h += "  function keyDel2(o)";
		h += "  {";
		h += "\t";
		h += "\t\ttdValue2.innerHTML ='';";
		h += "  }";
		// Converts the single value to seconds using arrT, then peels off whole years, months,
		// days, hours and minutes with successive remainders. For example, 100000 seconds gives 0
		// years, 0 months, 1 day (remainder 13600), 3 hours (remainder 2800), 46 minutes (2760)
		// and 40 seconds.
		h += "  function calc2()";
		h += "  {";
		h += "\t\tss = checkNumber(f1.tValue) *arrT[ parseInt(f1.sUnit2.value)] ;";
		h += "\t\t";
		h += "\t\tvY = Math.floor(ss / arrT[1]) ;";
		h += "\t\tvM = Math.floor( ( ss % arrT[1] ) / arrT[2] );\t";
		h += "\t\tvD = Math.floor( ( ( ss % arrT[1] ) % arrT[2]  )  / arrT[3]);   ";
		h += "\t\tvHH =Math.floor(( ( ( ss % arrT[1] ) % arrT[2]  )  % arrT[3])  /  arrT[4]);";
		h += "\t\tvMM =Math.floor((( ( ( ss % arrT[1] ) % arrT[2]  )  % arrT[3])  % arrT[4] ) / arrT[5]);  ";
		// The seconds part is not floored, so a fractional input keeps its fraction in the seconds
		// figure.
		h += "\t\tvSS =((( ( ( ss % arrT[1] ) % arrT[2]  )  % arrT[3])  % arrT[4] ) % arrT[5])  / arrT[6]; ";
		h += "\t\t";
		h += "\t\tstr = '' ;";
		// Loose != against the string '0' lets a numeric 0 compare equal, so zero parts are left
		// out of the text. The localized unit name is placed inside a single-quoted script
		// literal, so these resource strings must not contain an apostrophe.
		h += "\t\tif(vY !='0') str +=\t'<font color=#FF6600>'+\tvY +'</font>'+ '"+ TimeActivity.mThis.getResources().getString(R.string.sYears)+" ' ;";
		h += "\t\tif(vM !='0') str +=\t'<font color=#FF6600>'+ vM +'</font>'+ '"+ TimeActivity.mThis.getResources().getString(R.string.sMonths)+" ' ;";
		h += "\t\tif(vD !='0') str += \t'<font color=#FF6600>'+vD +'</font>'+ '"+ TimeActivity.mThis.getResources().getString(R.string.sDays)+" ' ;";
		h += "\t\tif(vHH !='0') str +=\t'<font color=#FF6600>'+vHH +'</font>'+ '"+TimeActivity.mThis.getResources().getString(R.string.sHours)+" ' ;";
		h += "\t\tif(vMM !='0') str += \t'<font color=#FF6600>'+vMM+'</font>' + '"+TimeActivity.mThis.getResources().getString(R.string.sMins)+" ' ;";
		h += "\t\tif(vSS !='0') str +=\t'<font color=#FF6600>'+vSS+'</font>' + '"+TimeActivity.mThis.getResources().getString(R.string.sSecs)+"';";
		h += "\t\ttdValue2.innerHTML =str ;";
		h += "  }";
		// f1.reset brings both selects back to their default seconds option. The unit labels are
		// rewritten to the seconds text here to match, because reset does not fire onchange.
		h += "function fReset()";
		h += "{";
		h += "f1.reset();";
		// Rows that changeUnit hid are shown again, as seconds is selected once more.
		h += "for(var i =1; i<= 6 ;i++)document.all['tr'+i].style.display ='';";
		h += "tdValue.innerHTML='';";
		h += "tdValue2.innerHTML='';";
		h += "tdUnit.innerHTML='" + TimeActivity.mThis.getResources().getString(R.string.sSecs)+ "';";
		h += "tdUnit2.innerHTML='" + TimeActivity.mThis.getResources().getString(R.string.sSecs)+ "';";
		h += "}";
		// Allows only the digits 0–9 (key codes 48–57) and the period (46) on keypress. A second
		// period is rejected when the field's current value already contains one.
		h += "function num_only(v){ ";
		h += "if(v.indexOf('.') > -1 && event.keyCode == 46) event.returnValue=false;";
		h += "if(((event.keyCode<48) || (event.keyCode>57)) && (event.keyCode != 46)) { ";
		h += "event.returnValue=false; ";
		h += "} ";
		h += "}";
		h += "  </SCRIPT>";
		// The form name f1 is how the script reaches the fields (f1.t1, f1.tValue, f1.sUnit2) and
		// how reset clears them.
		h += "<form name=f1>";
		h += "   \t\t   \t<br>\t";
		h += "   \t\t   \t\t<ul id ='tabs' style='width:85%'>";
		h += ".  \t\t   \t\t<li><a href='javascript:tabClick(1);' class='active' id=li1>Type A</a></li>   \t";
		h += "\t\t\t\t<li><a href='javascript:tabClick(2);' id=li2>Type B</a></li>   \t";
		h += "   \t\t   \t\t</ul>";
		h += "   \t\t   \t<br>\t";
		h += "   \t\t   \t\t";


		h += "\t\t\t\t\t<div id =div1>";
		h += "\t\t\t\t\t<div align=center width=100%>";
		h += "\t\t\t\t\t"+TimeActivity.mThis.getResources().getString(R.string.sUnit)+" : ";
		h += "\t\t\t\t\t";
		// Each option value from 1 to 6 is used directly as an index into arrT and arrV, and as
		// the upper bound of visible rows in changeUnit. The order years-to-seconds must therefore
		// match arrT.
		h += "\t\t\t\t\t<select id='sUnit1' onchange=changeUnit(this)>";
		h += "\t\t\t\t\t<option value=1> "+TimeActivity.mThis.getResources().getString(R.string.sYears)+" </option>";
		h += "\t\t\t\t\t<option value=2> "+TimeActivity.mThis.getResources().getString(R.string.sMonths)+" </option>";
		h += "\t\t\t\t\t<option value=3> "+TimeActivity.mThis.getResources().getString(R.string.sDays)+" </option>";
		h += "\t\t\t\t\t<option value=4> "+TimeActivity.mThis.getResources().getString(R.string.sHours)+" </option>";
		h += "\t\t\t\t\t<option value=5> "+TimeActivity.mThis.getResources().getString(R.string.sMins)+" </option>";
		h += "\t\t\t\t\t<option value=6 selected>"+TimeActivity.mThis.getResources().getString(R.string.sSecs)+"</option>";
		h += "\t\t\t\t\t</select>";
		h += "\t\t\t\t\t</div>";
		h += "   \t\t   \t";
		h += "\t\t\t<br>\t";
		h += "\t\t\t\t\t";
		h += "   \t\t   \t\t";

		h += "\t<table width=100% style='font-size:13px;font-weight:bold;' align=center>";
		h += "\t\t\t\t\t<tr><td >";
		h += "   \t\t";
		// Field tk inside span trk holds the amount for unit k. calc reads t1..t6 as
		// years..seconds, so the id numbers must follow the same order as the select options.
		h += "   \t\t   \t\t\t<span id=tr1> <input type=tel onkeypress=num_only(this.value) id='t1' style='width:50%;text-align:right' onkeydown='keyDel(this)'> \t";
		h += "\t\t\t\t\t\t"+TimeActivity.mThis.getResources().getString(R.string.sYears);
		h += "   \t\t   \t\t\t</span>";
		h += "\t\t\t\t</td><td>\t";
		h += "   \t\t   \t\t\t<span id=tr2>   \t\t   \t\t\t\t";
		h += "   \t\t   \t\t\t\t <input type=tel onkeypress=num_only(this.value) id='t2' style='width:50%;text-align:right'  onkeydown='keyDel(this)'> \t";
		h += "\t\t\t\t\t\t"+TimeActivity.mThis.getResources().getString(R.string.sMonths);
		h += "   \t\t   \t\t\t</span>";
		h += "\t\t\t</td></tr><tr><td>\t\t";
		h += "   \t\t   \t\t\t<span id=tr3>   \t\t   \t\t\t\t";
		h += "   \t\t   \t\t\t\t <input type=tel onkeypress=num_only(this.value) id='t3' style='width:50%;text-align:right'  onkeydown='keyDel(this)'> \t";
		h += "\t\t\t\t\t\t"+TimeActivity.mThis.getResources().getString(R.string.sDays);
		h += "   \t\t   \t\t\t</span>";
		h += "\t\t\t</td><td>\t\t";
		h += "   \t\t   \t\t\t<span id=tr4>   \t\t   \t\t\t\t";
		h += "   \t\t   \t\t\t\t <input type=tel onkeypress=num_only(this.value) id='t4' style='width:50%;text-align:right'  onkeydown='keyDel(this)'> \t";
		h += "\t\t\t\t\t\t"+TimeActivity.mThis.getResources().getString(R.string.sHours);
		h += "   \t\t   \t\t\t</span>";
		h += "\t\t\t</td></tr><tr><td>\t";
		h += "   \t\t   \t\t\t<span id=tr5>   \t\t   \t\t\t\t";
		h += "   \t\t   \t\t\t\t <input type=tel onkeypress=num_only(this.value) id='t5' style='width:50%;text-align:right'  onkeydown='keyDel(this)'> \t";
		h += "\t\t\t\t\t\t"+TimeActivity.mThis.getResources().getString(R.string.sMins);
		h += "   \t\t   \t\t\t</span>";
		h += "\t\t\t\t</td><td>\t";
		h += "   \t\t   \t\t\t<span id=tr6>   \t\t   \t\t\t\t";
		h += "   \t\t   \t\t\t\t <input type=tel onkeypress=num_only(this.value) id='t6' style='width:50%;text-align:right'  onkeydown='keyDel(this)'> \t";
		h += "\t\t\t\t\t\t"+TimeActivity.mThis.getResources().getString(R.string.sSecs);
		h += "   \t\t   \t\t\t</span>";
		h += "   \t\t";
		h += "   \t\t   \t\t\t</td></tr>";
		h += "   \t\t   \t\t\t   \t\t\t\t";
		h += "   \t\t   \t\t\t</table>   \t\t";
		h += "<br>";
		h += "   \t\t   \t\t</ul>";
		h += "   \t\t   \t\t\t<div align=center width=100%>";
		// Reset calls fReset and Calc calls calc, the first tab's converter. The labels come from
		// string resources and are also placed in single-quoted attributes.
		h += "   \t\t   \t\t\t<input type=button value='" + TimeActivity.mThis.getResources().getString(R.string.sReset)									+ "' onclick='fReset()' class='myButton'>  &nbsp;&nbsp;";
		h += "   \t\t   \t\t\t<input type=button value='" + TimeActivity.mThis.getResources().getString(R.string.sCalc) + "' onclick='calc()' class='myButton'>";
		h += "   \t\t   \t\t\t</div>";
		h += "   \t\t   \t\t";
		h += "   \t\t   \t\t";
		h += "   \t\t   \t\t";
		h += "   \t\t   \t";
		// ********************************RESULT
		h += "   \t\t\t\t";
		h += "   \t\t   \t\t<br>";
		h += "   \t\t   \t\t";
		h += "   \t\t";
		h += "   \t\t";
		// The first tab's result row: tdValue receives calc's output, and tdUnit shows the chosen
		// unit name, starting as seconds to match the default option.
		h += "   \t\t   \t\t<table class='ListStyle' id='table1' style='width:98%' >";
		h += "   \t\t   \t\t\t<caption></caption>";
		h += "   \t\t   \t\t\t<thead>";
		h += "   \t\t   \t\t\t<tr>\t\t\t\t";
		h += "   \t\t\t\t\t";
		h += "   \t\t\t\t\t\t<th width='10%'>"+TimeActivity.mThis.getResources().getString(R.string.sVal)+"</th>";
		h += "   \t\t\t\t\t\t<th width='10%'>"+TimeActivity.mThis.getResources().getString(R.string.sUnit)+"</th>";
		h += "   \t\t   \t\t\t</tr>";
		h += "\t\t\t\t\t<tr>";
		h += "   \t\t\t\t\t\t<td id=tdValue ></td>";
		h += "\t\t\t\t\t\t<td id=tdUnit>"+ TimeActivity.mThis.getResources().getString(R.string.sSecs)+"</td>   \t\t\t\t\t\t";
		h += "   \t\t   \t\t\t</tr>";
		h += "   \t\t   \t\t\t</thead>";
		h += "   \t\t   \t\t\t<tbody>";
		h += "   \t\t   \t\t\t\t";
		h += "   \t\t   \t\t\t";
		h += "   \t\t   \t\t\t</tbody>";
		h += "   \t\t   \t\t</table>";
		h += "   \t\t   \t\t";
		h += "   \t\t   \t\t<br>";
		h += "   \t\t\t</div>";
		// The second tab starts hidden because li1 is marked active and div1 is shown by default,
		// and tabClick toggles between the two.
		h += "\t\t\t<div id=div2  style=display:none>";
		h += "\t\t\t\t\t\t\t\t<div align=center width=100%>";
		h += " "+TimeActivity.mThis.getResources().getString(R.string.sUnit)+" :  ";
		h += "\t\t\t\t\t<select id='sUnit2' onchange=changeUnit2(this)>";
		h += "\t\t\t\t\t<option value=1> "+TimeActivity.mThis.getResources().getString(R.string.sYears)+" </option>";
		h += "\t\t\t\t\t<option value=2> "+TimeActivity.mThis.getResources().getString(R.string.sMonths)+" </option>";
		h += "\t\t\t\t\t<option value=3> "+TimeActivity.mThis.getResources().getString(R.string.sDays)+" </option>";
		h += "\t\t\t\t\t<option value=4> "+TimeActivity.mThis.getResources().getString(R.string.sHours)+" </option>";
		h += "\t\t\t\t\t<option value=5> "+TimeActivity.mThis.getResources().getString(R.string.sMins)+" </option>";
		h += "\t\t\t\t\t<option value=6 selected>"+TimeActivity.mThis.getResources().getString(R.string.sSecs)+"</option>";
		h += "\t\t\t\t\t</select>";
		h += "\t\t\t\t\t";
		h += "\t\t\t\t\t</div>";

		h += "   \t<br>\t   \t";
		h += "   \t\t   \t\t";

		h += "   \t\t   \t\t\t<table width=100% style='font-size:13px;font-weight:bold;'>";
		h += "\t\t\t\t";
		h += "   \t\t";
		h += "   \t\t   \t\t\t<tr height=25>   \t\t   \t\t\t\t";
		// tValue holds the single amount that calc2 converts. Pressing a key here clears the old
		// result through keyDel2.
		h += "   \t\t   \t\t\t\t<td width=50% align=right> <input     \ttype=tel onkeypress=num_only(this.value)  id='tValue' style='width:50%;text-align:right' onkeydown='keyDel2(this)'> </td>\t";
		h += "\t\t\t\t\t\t<td width=30%  id=tdUnit2>"+TimeActivity.mThis.getResources().getString(R.string.sSecs)+"</td>";
		h += "   \t\t   \t\t\t</tr>";
		h += "\t\t\t\t\t";
		h += "   \t\t   \t\t";
		h += "   \t\t   \t\t\t   \t\t\t\t";
		h += "   \t\t   \t\t\t</table>   \t\t   \t\t";
		h += "   \t\t   \t\t<hr width='85%' align=center>";
		h += "   \t\t   \t\t</ul>";
		h += "   \t\t   \t\t\t<div align=center width=100%>";
		h += "   \t\t   \t\t\t<input type=button value='" + TimeActivity.mThis.getResources().getString(R.string.sReset)									+ "' onclick='fReset()' class='myButton'>  &nbsp;&nbsp;";
		// Calc runs calc2, the second tab's breakdown, while Reset shares fReset with the first
		// tab.
		h += "   \t\t   \t\t\t<input type=button value='" + TimeActivity.mThis.getResources().getString(R.string.sCalc) + "' onclick='calc2()' class='myButton'>";
		h += "   \t\t   \t\t\t</div>";
		h += "   \t\t   \t\t";
		h += "   \t\t   \t\t";
		h += "   \t\t   \t";
		// ********************************RESULT
		h += "   \t\t\t\t";
		h += "   \t\t   \t\t<br>";
		h += "   \t\t   \t\t";
		h += "   \t\t";
		h += "   \t\t";
		h += "   \t\t   \t\t<table class='ListStyle' id='table1' style='width:98%' >";
		h += "   \t\t   \t\t\t<caption></caption>";
		h += "   \t\t   \t\t\t<thead>";
		h += "   \t\t   \t\t\t<tr>\t\t\t\t";
		h += "   \t\t\t\t\t";
		h += "   \t\t\t\t\t\t<th width='100%'>"+TimeActivity.mThis.getResources().getString(R.string.sVal)+"</th>";
		h += "   \t\t\t\t\t\t";
		h += "   \t\t   \t\t\t</tr>";
		h += "\t\t\t\t\t<tr height=30>";
		// tdValue2 receives calc2's combined text. It is emptied by keyDel2, changeUnit2 and
		// fReset.
		h += "   \t\t\t\t\t\t<td id=tdValue2 ></td>";
		h += "\t\t\t\t\t\t\t\t\t";
		h += "   \t\t   \t\t\t</tr>";
		h += "   \t\t   \t\t\t</thead>";
		h += "   \t\t   \t\t\t<tbody>";
		h += "   \t\t   \t\t\t\t";
		h += "   \t\t   \t\t\t";
		h += "   \t\t   \t\t\t</tbody>";
		h += "   \t\t   \t\t</table>";
		h += "   \t\t   \t\t";
		h += "   \t\t   \t\t<br>";
		h += "\t\t\t</div>";

		h += "   \t\t   \t\t";
		h += "   \t\t   \t\t</form>";
		h += "   \t\t   \t\t </BODY>";
		h += "   \t\t";
		h += "   \t";
		h += " </BODY>";
		h += "</html>";
		

		// The StringBuilder's text is joined with the markup, so the spaces come before the html
		// tag in the returned page.
		return (sTmp+h);
	}

}
