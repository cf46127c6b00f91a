/*
 * Plain value holder for an ID and the two name strings NameAR and NameEN, built through its
 * three-argument constructor; the fields are package-private, so classes in this package can
 * change them without the setters.
 */
package com.sec.customerservice.models;

public class OfficesModel {

    String ID;
    String NameAR;
    String NameEN;

    public OfficesModel(String ID, String nameAR, String nameEN) {
        this.ID = ID;
        this.NameAR = nameAR;
        this.NameEN = nameEN;
    }

    public String getID() {
        return ID;
    }

    public String getNameAR() {
        return NameAR;
    }

    public String getNameEN() {
        return NameEN;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNameAR(String nameAR) {
        this.NameAR = nameAR;
    }

    public void setNameEN(String nameEN) {
        this.NameEN = nameEN;
    }
}
