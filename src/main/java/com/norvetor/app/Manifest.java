/*
 * Holds the app's custom permission names as string constants for code that checks or declares
 * them.
 */
package com.norvetor.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.norvetor.app.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.norvetor.app.permission.MIPUSH_RECEIVE";
  }
}
