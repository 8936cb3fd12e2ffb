/*
 * An Application subclass that adds nothing to the base class.
 */
package com.selnerel.mysure11.Extras;

import android.app.Application;

public class GlobalVariables extends Application {
}
