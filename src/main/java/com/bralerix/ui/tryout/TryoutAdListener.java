package com.bralerix.ui.tryout;

import of.AdListener;

/**
 * The try-out screen's listener on its native ad.
 */
public final class TryoutAdListener extends AdListener {
}
