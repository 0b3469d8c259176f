package com.selroria.ui.common;

/**
 * Tells a listener what an editor holds after a change.
 */
public interface IDataChangedEvent {

    Object getCurrentValue();
}
