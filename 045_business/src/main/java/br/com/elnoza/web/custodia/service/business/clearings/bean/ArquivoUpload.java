/*
 * Holds one file received through a MyFaces upload component, so a form can bind the uploaded file
 * to a property of a Serializable bean.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;

import org.apache.myfaces.custom.fileupload.UploadedFile;

public class ArquivoUpload implements Serializable {
	private static final long serialVersionUID = -5134156338740517051L;
	private UploadedFile uploadedFile;
	
	public UploadedFile getUploadedFile() {
		return uploadedFile;
	}
	public void setUploadedFile(UploadedFile pUploadedFile) {
		uploadedFile = pUploadedFile;
	}
}
