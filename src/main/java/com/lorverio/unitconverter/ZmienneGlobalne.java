/*
 * Application subclass holding one int, starting at zero, read and written through its getter and
 * setter.
 */
package com.lorverio.unitconverter;

import android.app.Application;

public class ZmienneGlobalne extends  Application {
	  
    private int przejscie; 

    public int getGlobalVarValue() {
        return przejscie;
    }

    public void setGlobalVarValue(int option) {
	   
        przejscie = option;
    }
}
