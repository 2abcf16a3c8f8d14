/*
 * Immutable message holding one Class value of any type, fixed at construction and read back
 * through its getter.
 */
package com.sysator.driverapp.split.details.events;

public class BackToFragmentEvent {
	
	
	private final Class<?> fragmentClass;
	
	public BackToFragmentEvent(Class<?> fragmentClass) {
		super();
		
		this.fragmentClass = fragmentClass;
	}

	public Class<?> getFragmentClass() {
		return fragmentClass;
	}
}
