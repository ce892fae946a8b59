package com.bralerix.model.app;

/**
 * An answer of the catalogue server: its data, and whether more pages follow.
 */
public final class ResultData<T> {

    public T data;

    public boolean more;
}
