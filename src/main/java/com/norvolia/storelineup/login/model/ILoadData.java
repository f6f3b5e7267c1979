/*
 * Contract for requesting product info, with the outcome reported to an OnGetLisenter.
 */
package com.norvolia.storelineup.login.model;

public interface ILoadData {

    void checkProductInfo(OnGetLisenter onGetLisenter);
}
