/*
 * Callback that reports a selected bank by its code string.
 */
package com.pelnevio.krecharge.interfaces;

public interface BankInterface {
    void onBankSelect(String bankCode);
}
