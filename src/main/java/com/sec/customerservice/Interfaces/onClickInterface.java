/*
 * Callback that reports a clicked item's position to the implementer.
 */
package com.sec.customerservice.Interfaces;

public interface onClickInterface {
    public void setClick(int position);
}
