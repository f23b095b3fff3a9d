/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorverio.unitconverter;

public class Snippet {}
