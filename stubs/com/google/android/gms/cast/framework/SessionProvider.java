// Stand-in for Google Cast's com.google.android.gms.cast.framework.SessionProvider: the type of the extra session
// providers an OptionsProvider may list (the app lists none).
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
