/*
 * Pairs a message string with a blink flag; both fields are public and the accessors store values
 * unchanged.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Waheguru_Msg {


    public String getMsg() {
        return Msg;
    }


    public void setMsg(String msg){Msg = msg;}

    public boolean getBlink() {
        return blink;
    }


    public void setBlink(boolean msg){blink = msg;}

    public String Msg;
    public boolean blink;
}
