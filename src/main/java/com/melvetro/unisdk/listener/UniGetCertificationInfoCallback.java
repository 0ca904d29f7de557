/*
 * Callback contract that hands its implementer a status code and an age value.
 */
package com.melvetro.unisdk.listener;

public interface UniGetCertificationInfoCallback {
    public void OnGetCertificationInfoCallback(int status, int age);
}
