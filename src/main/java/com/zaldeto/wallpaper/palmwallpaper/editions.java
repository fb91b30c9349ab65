/*
 * Plain data holder with six String and five long fields. Each field is public and also has a
 * getter and setter that read or write it directly, with no checks or conversion. Nothing
 * validates values, so strings stay null and longs stay 0 until they are set.
 */
package com.zaldeto.wallpaper.palmwallpaper;

public class editions {

    /**
     * Public fields and accessors reach the same storage, so a write through either one is seen by
     * the other.
     */
    public String pubmed;
    public String comedies;
    public long overdrive;
    public String verona;
    public String views;
    public long chitta;
    public String curriculum;
    public String obliged;
    public long guideline;
    public long maven;
    public long carpets;

    public String getVerona() {
        return verona;
    }

    public void setVerona(String verona) {
        this.verona = verona;
    }

    public String getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(String curriculum) {
        this.curriculum = curriculum;
    }

    public long getChitta() {
        return chitta;
    }

    public void setChitta(long chitta) {
        this.chitta = chitta;
    }

    public long getCarpets() {
        return carpets;
    }

    public void setCarpets(long carpets) {
        this.carpets = carpets;
    }

    public long getOverdrive() {
        return overdrive;
    }

    public void setOverdrive(long overdrive) {
        this.overdrive = overdrive;
    }

    public long getMaven() {
        return maven;
    }

    public void setMaven(long maven) {
        this.maven = maven;
    }

    public long getGuideline() {
        return guideline;
    }

    public void setGuideline(long guideline) {
        this.guideline = guideline;
    }

    public String getObliged() {
        return obliged;
    }

    public void setObliged(String obliged) {
        this.obliged = obliged;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getPubmed() {
        return pubmed;
    }

    public void setPubmed(String pubmed) {
        this.pubmed = pubmed;
    }

    public String getComedies() {
        return comedies;
    }

    public void setComedies(String comedies) {
        this.comedies = comedies;
    }
}
