/*
 * Callback interface with one no-argument method, onSingleUp.
 */
package uk.co.senab.photoview.gestures;

public interface SingleListener {
	
	void onSingleUp();

}
