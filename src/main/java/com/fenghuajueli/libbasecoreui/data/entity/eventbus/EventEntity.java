package com.fenghuajueli.libbasecoreui.data.entity.eventbus;

/**
 * An EventBus event, told apart by its code.
 */
public class EventEntity {
    /**
     * Matched against the codes in MyEventBusConstants, such as SAVE_MATTERS.
     */
    private final int code;

    public EventEntity(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
