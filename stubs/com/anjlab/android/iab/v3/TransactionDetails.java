package com.anjlab.android.iab.v3;

/**
 * Stand-in for the billing library's purchase details; the stand-in billing never completes a
 * purchase, so none is ever made.
 */
public class TransactionDetails {
}
