package com.norvetor.utils;

/**
 * A pop-up window; the two screens that declare one do not show it.
 */
public class CustomPopWindow {
}
