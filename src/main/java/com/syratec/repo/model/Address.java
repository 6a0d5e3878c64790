/*
 * Holds only a package-private User reference, with no constructor arguments or accessors.
 */
package com.syratec.repo.model;

public class Address {

	User user;
}
