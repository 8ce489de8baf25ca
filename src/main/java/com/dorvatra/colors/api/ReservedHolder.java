/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorvatra.colors.api;

public class ReservedHolder {}
