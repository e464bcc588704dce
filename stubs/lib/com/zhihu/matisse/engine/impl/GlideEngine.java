/*
 * Stand-in for Matisse's GlideEngine (not served): the platform's picker draws its own
 * thumbnails, so it holds nothing.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
