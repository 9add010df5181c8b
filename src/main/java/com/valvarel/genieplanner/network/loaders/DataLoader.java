/*
 * Declares an empty public class with no fields or methods.
 */
package com.valvarel.genieplanner.network.loaders;

public class DataLoader
{
}
