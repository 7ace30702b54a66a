/*
 * Two-argument factory that the annotation cache uses both to build entries and collectors and to
 * list a class's reflected members.
 */
package app.annotation;

interface EntryFactory<From1, From2, To> {

	To create(From1 from1, From2 from2);

}
