/*
 * Declares the app's own FileProvider subclass, adding no behaviour of its own.
 */
package com.valtario.xhs.provider;

import androidx.core.content.FileProvider;

public class XhsFileProvider extends FileProvider {
}
