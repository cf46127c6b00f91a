/*
 * Holds a named value with a type tag and up to two extra values, built through one of three
 * constructors that differ only in how many extra values they accept.
 */
package com.sec.customerservice.models;

public class DataItem {
    public String Name, Value, Type;
    public String CellType;
    /**
     * Value2 and Value3 start as empty strings, so new DataItem("a", "b", "t") leaves both at ""
     * rather than null, while CellType stays null until setCellType is called.
     */
    public String Value2 = "";
    public String Value3 = "";

    public DataItem(String name, String value, String type) {
        this.Name = name;
        this.Value = value;
        this.Type = type;
    }

    public DataItem(String name, String value, String value2, String type) {
        this.Name = name;
        this.Value = value;
        this.Value2 = value2;
        this.Type = type;
    }

    public DataItem(String name, String value, String value2, String value3, String type) {
        this.Name = name;
        this.Value = value;
        this.Value2 = value2;
        this.Value3 = value3;
        this.Type = type;
    }

    public String getCellType() {
        return CellType;
    }

    public void setCellType(String cellType) {
        this.CellType = cellType;
    }

    public void setValue2(String value2) {
        this.Value2 = value2;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue3(String value2) {
        this.Value3 = value2;
    }

    public String getValue3() {
        return Value3;
    }

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public String getType() {
        return Type;
    }
}
