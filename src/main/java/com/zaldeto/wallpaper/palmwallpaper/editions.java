package com.zaldeto.wallpaper.palmwallpaper;

/**
 * Plain holder of five longs and six strings. The fields are public and also have accessors, so a
 * write through either one is seen by the other. No setter checks its value. Until set, the
 * strings stay null and the longs stay 0, so readers must handle both.
 */
public class editions {

    public String textA;
    public String textF;
    public long longB;
    public String textD;
    public String textE;
    public long longC;
    public String textB;
    public String textC;
    public long longA;
    public long longD;
    public long longE;

    public String getTextD() {
        return textD;
    }

    public void setTextD(String textD) {
        this.textD = textD;
    }

    public String getTextB() {
        return textB;
    }

    public void setTextB(String textB) {
        this.textB = textB;
    }

    public long getLongC() {
        return longC;
    }

    public void setLongC(long longC) {
        this.longC = longC;
    }

    public long getLongE() {
        return longE;
    }

    public void setLongE(long longE) {
        this.longE = longE;
    }

    public long getLongB() {
        return longB;
    }

    public void setLongB(long longB) {
        this.longB = longB;
    }

    public long getLongD() {
        return longD;
    }

    public void setLongD(long longD) {
        this.longD = longD;
    }

    public long getLongA() {
        return longA;
    }

    public void setLongA(long longA) {
        this.longA = longA;
    }

    public String getTextC() {
        return textC;
    }

    public void setTextC(String textC) {
        this.textC = textC;
    }

    public String getTextE() {
        return textE;
    }

    public void setTextE(String textE) {
        this.textE = textE;
    }

    public String getTextA() {
        return textA;
    }

    public void setTextA(String textA) {
        this.textA = textA;
    }

    public String getTextF() {
        return textF;
    }

    public void setTextF(String textF) {
        this.textF = textF;
    }
}
