/*
 * Three plain states, START, CENTER and END, with no fields or methods.
 */
package com.dorvatra.colors.constants;

public enum TranslationState {
    START,
    CENTER,
    END
}
