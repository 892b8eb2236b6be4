/*
 * Stand-in for the Consent SDK, which no registry serves: the consent statuses that the app
 * compares against.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
