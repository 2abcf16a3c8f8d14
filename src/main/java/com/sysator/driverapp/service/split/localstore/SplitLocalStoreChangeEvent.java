package com.sysator.driverapp.service.split.localstore;

/**
 * Event sent when Split has been changed
 * */
public class SplitLocalStoreChangeEvent {}
