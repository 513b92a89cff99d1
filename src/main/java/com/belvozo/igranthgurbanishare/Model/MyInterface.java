package com.belvozo.igranthgurbanishare.Model;

//define callback interface
public interface MyInterface
{
    /**
     * Both calls take no arguments, so the implementer keeps any drawer state.
     */
    void lockDrawer();
    void unlockDrawer();
}
