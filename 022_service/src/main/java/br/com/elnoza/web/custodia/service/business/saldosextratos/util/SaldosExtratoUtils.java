package br.com.elnoza.web.custodia.service.business.saldosextratos.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Contém: Super classe Utilitária do serviço de Saldos e Extratos.
 * 
 */
public final class SaldosExtratoUtils {

    /**
     * Construtor privado para não permitir 'new'.
     */
    private SaldosExtratoUtils() {
        // Não é possível instanciar este objeto diretamente.
    }

    /**
     * Obter configuração de arquivo de propriedade
     * @param arquivo
     * @return {Properties} as propriedades
     * @throws NamingException
     * @throws IOException 
     */
    public static Properties getConfiguracao(String arquivo) throws NamingException, IOException {
        
        Properties conf = new Properties();
        
        Context initCtx = new InitialContext();
        // Both JNDI lookups throw NamingException when the environment entry is missing, for
        // example when running outside a container.
        Context envCtx = (Context) initCtx.lookup("java:comp/env");
        
        String diretorio = (String) envCtx.lookup("webcanais/propFile");
        // The path is the JNDI directory plus "/" plus the file name. A missing file throws
        // FileNotFoundException, which is an IOException.
        FileInputStream fis = new FileInputStream(diretorio + "/" + arquivo);
        
        try {
            conf.load(fis);
        } finally {
            // The finally block closes the stream even when load fails.
            fis.close();
        }
        
        return conf;
        
    }

}
