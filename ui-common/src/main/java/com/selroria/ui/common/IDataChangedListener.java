package com.selroria.ui.common;

/**
 * Told of every change of an editor's data.
 */
public interface IDataChangedListener {

    void dataChanged(IDataChangedEvent event);
}
