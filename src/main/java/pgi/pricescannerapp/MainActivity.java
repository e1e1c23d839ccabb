/*
 * Declares the app's main activity, which adds no code and inherits all behavior from Capacitor's
 * BridgeActivity.
 */
package pgi.pricescannerapp;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
