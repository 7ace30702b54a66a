/*
 * Concrete subclass that only passes the object and resource store on to the PdfAnnotation
 * constructor.
 */
package pdfannotation;

import pdfbase.PdfObject;

import app.pdf.resources.ResourceStore;

	public class PdfAnnotationImpl extends PdfAnnotation {

		public PdfAnnotationImpl(PdfObject cosObject, ResourceStore resourceStore) {
			super(cosObject, resourceStore);
		}
	}
