/*
 * Declares no fields or methods; instances carry no data.
 */
package com.sysator.driverapp.routes.activity;

public class RouteActivityCompletionData
{
}
