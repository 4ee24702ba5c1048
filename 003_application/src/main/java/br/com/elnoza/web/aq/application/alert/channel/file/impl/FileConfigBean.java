package br.com.elnoza.web.aq.application.alert.channel.file.impl;

import java.io.File;

/**
 * <p>
 * Objeto de configuracao do Arquivo
 * </p>
 */
public class FileConfigBean {

    /**
     * Retorna o nome do arquivo configurado para emitir mensagens
     * 
     * @return String
     */
    public String getFileName() {
        // May be null until set; the joined path in toString does not check it.
        return this.fileName;
    }

    
    /**
     * Retorna o caminho do diretorio ao qual o arquivo que conterá as mensagens emitidas pode ser localizado.
     * 
     * @return String
     */
    public String getPath() {
        return this.path;
    }

    
    /**
     * Altera o nome do arquivo configurado para emitir mensagens.
     * 
     * @param pfileName
     */
    public void setFileName(String pfileName) {
        this.fileName = pfileName;
    }

    
    /**
     * Altera o caminho para o arquivo que recebera as mensagens emitidas.
     * 
     * @param ppath
     */
    public void setPath(String ppath) {
        this.path = ppath;
        
    }

    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Joins with the platform separator; a null path or name is printed as "null", for example
        // "null/alerts.log".
        return this.getPath() + File.separator + this.getFileName();
    }


    /**
     * Nome do arquivo.
     */
    private String fileName;
    
    /**
     * Caminho do arquivo
     */
    private String path;
}
