/*
 * Declares an empty class with no fields or methods.
 */
package com.sy.shenyou.config.change;

public class CacheData {
}
