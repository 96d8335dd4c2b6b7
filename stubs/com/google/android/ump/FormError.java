// Stand-in for Google's User Messaging Platform form error; the stand-in never fails.
package com.google.android.ump;

public class FormError {
}
