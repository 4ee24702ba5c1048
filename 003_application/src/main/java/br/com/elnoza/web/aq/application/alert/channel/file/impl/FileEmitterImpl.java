package br.com.elnoza.web.aq.application.alert.channel.file.impl;

import br.com.elnoza.web.aq.application.alert.channel.file.FileEmitterConstants;
import br.com.elnoza.web.aq.application.alert.channel.file.IFileEmitter;
import br.com.elnoza.web.aq.application.alert.channel.file.exception.FileEmitterException;
import br.com.elnoza.web.aq.application.alert.config.ComponentConfig;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * <p>
 * Implementacao de <code>IFileEmitter</code>.
 * </p>
 * 
 * @see IFileEmitter
 */
public class FileEmitterImpl implements IFileEmitter, InitializingBean {
    
    
    /**
     * @see br.com.elnoza.web.aq.application.alert.channel.file.IFileEmitter#send(br.com.elnoza.web.aq.application.alert.config.ComponentConfig)
     */
    public void send(ComponentConfig componentConfig) {
        // Reads the message before the writer check, so a null config fails even when there is no
        // open writer.
        String msg = componentConfig.getAlertConfig().getMessage();
        // The writer stays null when init failed or was never called; the message is then silently
        // dropped.
        if (this.writer != null) {
            try {
                // Each entry carries its own trailing "\n" and newLine adds another, so entries
                // are separated by a blank line.
                this.writer.write(getWriterMessage(msg));
                this.writer.newLine();
                // Flushes on every message so entries reach the file without waiting for destroy.
                this.writer.flush();
            } catch (IOException ioex) {
                // Wraps the I/O failure in the channel exception so callers see one exception
                // type.
                throw new FileEmitterException(ioex, FileEmitterConstants.UNABLE_TO_WRITE_FILE_EXCEPTION_CODE);
            }
        }
        
    }

    
    /**
     * Inicializa o writer
     */
    public void init(){
        File file = null;
        // The full name comes from the config bean's toString, meaning path, separator and name.
        String filePathName =  getFileConfigBean().toString();
        try {
            file = new File(filePathName);
               
            // Cria o arquivo caso o mesmo nao exista.
            file.createNewFile();
                
            // Opens in append mode so earlier messages survive restarts.
            this.writer = new BufferedWriter(new FileWriter(file, true));
        } catch (IOException e) {
            // Failures are only logged and the writer stays null, so later sends do nothing
            // instead of throwing.
            this.logger.warn(this, e.getLocalizedMessage());
        } catch (SecurityException e) {
            this.logger.warn(this, e.getLocalizedMessage());
        }   
    }
    
    
    /**
     * Fecha o writer
     */
    public void destroy() {
        try {
            if (this.writer != null){
                this.writer.close();
            }
            
        } catch (IOException ioex) {
            // Reports the file name as the message argument for the close-failure key.
            throw new FileEmitterException(ioex, FileEmitterConstants.UNABLE_TO_CLOSE_FILE_EXCEPTION_CODE, new Object[] {this.fileConfigBean.getFileName()});
        }
    }

    
    /**
     * Gera the mensagem para gravacao no arquivo
     * 
     * @param msg
     * @return String
     */
    private String getWriterMessage(String msg) {
        StringBuilder sb = new StringBuilder();
        // Uses the default Date format, so the timestamp follows the JVM time zone and locale.
        sb.append("( ").append(new Date()).append(" )");
        sb.append(" Mensagem: ").append(msg).append("\n");
        
        return sb.toString();
    }
    
    
    /**
     * Set para injecao via Spring do "logger".
     * 
     * @param plogger
     */
    public void setLogger(ILogManager plogger) {
        this.logger = plogger;
    }

    
    /**
     * Seta a <code>FileconfigBean</code> que contem o caminho do arquivo e o respectivvo nome do arquivo.
     * 
     * @param pfileConfigBean
     */
    public void setFileConfigBean(FileConfigBean pfileConfigBean) {
        this.fileConfigBean = pfileConfigBean;
    }


    /**
     * Retorna a <code>FileconfigBean</code>
     * 
     * @return FileConfigBean
     */
    protected FileConfigBean getFileConfigBean() {
        return this.fileConfigBean;
    }


    /**
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() {
        // Runs after injection; without a config bean init would fail on the path lookup.
        Assert.notNull(this.fileConfigBean, "'fileConfigBean' não pode ser nulo");
        
    }
    
    
    /**
     * Objeto de configuracao do arquivo onde as mensagens serao gravadas.
     */
    private FileConfigBean fileConfigBean;
    
    /**
     * Logger
     */
    private ILogManager logger = BradescoCommonServiceFactory.getLogManager();
    
    /**
     * Writer
     */
    private BufferedWriter writer;
}
