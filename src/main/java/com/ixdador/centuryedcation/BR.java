package com.ixdador.centuryedcation;

/**
 * Sequential int constants: _all is 0 and the rest run from 1 to 0xb (vm), each value
 * distinct.
 */
public class BR {
  public static final int _all = 0x0;

  public static final int adapter = 0x1;

  public static final int bookAdapter = 0x2;

  public static final int click = 0x3;

  public static final int courseAdapter = 0x4;

  public static final int data = 0x5;

  public static final int filtrateAdapter = 0x6;

  public static final int goodsAdapter = 0x7;

  public static final int ktUtils = 0x8;

  public static final int optionAdapter = 0x9;

  public static final int states = 0xa;

  public static final int vm = 0xb;
}
