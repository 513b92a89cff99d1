// Stand-in for the MaterialCab library's com.afollestad.materialcab.MaterialCab (a contextual action bar).
// The app only declares a field of this type (HomeActivity.cab) and never creates or calls one, so the stand-in
// is the type alone.
package com.afollestad.materialcab;

public class MaterialCab {
}
