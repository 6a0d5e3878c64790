/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.syratec.repo.model;

public class AuthorDoc {
}
