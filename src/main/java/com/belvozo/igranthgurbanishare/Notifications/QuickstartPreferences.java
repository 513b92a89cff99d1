/*
 * Holds shared string constants; only REGISTRATION_ID is non-final, so it can be reassigned at
 * runtime.
 */
package com.belvozo.igranthgurbanishare.Notifications;

public class QuickstartPreferences {

  public static String REGISTRATION_ID = "registrationid";
  public static final String REGISTRATION_COMPLETE = "registrationComplete";
  public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
