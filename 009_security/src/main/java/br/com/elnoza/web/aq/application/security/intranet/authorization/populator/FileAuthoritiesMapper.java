package br.com.elnoza.web.aq.application.security.intranet.authorization.populator;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;

/**
 * Implementacao simples do mapeamento de perfis atraves de arquivos de 
 * configuracoes. Esta implementacao sera utilizada pelo gestor interno e 
 * externo uma vez que existe a chance de existir novas Autorizacoes no exterior
 * e permitindo seu mapeamento.
 * 
 */
public class FileAuthoritiesMapper implements IAuthoritiesMapperStrategy {

    private static final ILogManager logger = BradescoCommonServiceFactory.getLogManager();

    /**
     * Map referenciando os perfis internos
     */
    private Map<String, Set<GrantedAuthority>> internalAuthorities;

    /**
     * Map referenciando os perfis externos
     */
    private Map<String, Set<GrantedAuthority>> externalAuthorities;


    /**
     * Construtor padrao
     */
    public FileAuthoritiesMapper() {
        this.internalAuthorities = new HashMap<String, Set<GrantedAuthority>>(); 
        this.externalAuthorities = new HashMap<String, Set<GrantedAuthority>>();
    }


    /*
     * (non-Javadoc)
     * @see br.com.elnoza.web.aq.application.security.intranet.authorization.populator.IAuthoritiesMapperStrategy#getAuthorityMappings(java.lang.String)
     */
    public Set<GrantedAuthority> getAuthorityMappings(String authority) {
        // A null authority throws NullPointerException here; lookups are case-insensitive because
        // keys are stored upper-cased.
        authority = authority.toUpperCase();

        logger.debug(this, "Obtendo mapeamento para " + authority);

        // External mappings take precedence: if a key exists in both files, the internal set is
        // never consulted for it.
        if (this.externalAuthorities.containsKey(authority)) {
            logger.debug(this, "Mapeamento encontrado em arquivo externo");
            return this.externalAuthorities.get(authority);
        } else if (this.internalAuthorities.containsKey(authority)) {
            logger.debug(this, "Mapeamento encontrado em arquivo interno");
            return this.internalAuthorities.get(authority);
        } else {
        	logger.debug(this, "Mapeamento n\u00e3o encontrado");
            return null;
        }
    }


    /**
     * Seta o nome do arquivo de mapeamento interno.
     * O mapa de configuracoes interno eh carregado a partir do classpath.
     * @param internalMappingFile Caminho completo para o arquivo.
     */
    public void setInternalMappingFile(String internalMappingFile) {
        // Loads on each call and adds to the existing map, so setting the file twice merges both
        // rather than replacing.
        loadMappingData(this.internalAuthorities, internalMappingFile, true);
    }


    /**
     * Seta o nome do arquivo de mapeamento externo.
     * O mapa de configuracoes externo eh carregado a partir do file system.
     * @param externalMappingFile Caminho completo para o arquivo.
     */
    public void setExternalMappingFile(String externalMappingFile) {
        loadMappingData(this.externalAuthorities, externalMappingFile, false);
    }


    /**
     * Copia dados do \"propertie file\"  para o \"authorities map\".
     * @param authorities Map de autoridades onde os dados serao populados  
     * @param filePath Caminho para o arquivo de properties
     * @param loadFromClassPath Indica se o arquivo sera carregado atraves do classpath 
     */
    private void loadMappingData(Map<String, Set<GrantedAuthority>> authorities, String filePath,
            boolean loadFromClassPath) {

        logger.debug(this, "Inicializando dados de mapeamento a partir do arquivo: " + filePath);

        InputStream inputStream = null;
        try {
            if (loadFromClassPath) {
                logger.debug(this, "Arquivo sera carregado a partir do classpath");
                // getResourceAsStream returns null for a missing resource instead of throwing, so
                // no FileNotFoundException arises for the classpath case.
                inputStream = this.getClass().getResourceAsStream(filePath);
            } else {
            	logger.debug(this, "Arquivo sera carregado a partir do filesystem");
                inputStream = new FileInputStream(filePath);
            }

            logger.debug(this, "Arquivo carregado com sucesso");

            Properties autoritiesProperties = new Properties();
            // With a null stream from the classpath this load fails instead of reporting the file
            // as not found.
            autoritiesProperties.load(inputStream);

            // Cada chave do arquivo eh o perfil da aplicacao e o valor a lista de perfis de origem
            Iterator<Map.Entry<Object, Object>> it = autoritiesProperties.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Object, Object> entry = it.next();

                // The property key is the resulting application role and the value lists source
                // roles, so the map is inverted: source role to set of application roles. For
                // example "APP=GRP1,GRP2" maps both GRP1 and GRP2 to APP.
                final String newValue = ((String) entry.getKey()).toUpperCase();
                final String newKeys = ((String) entry.getValue()).toUpperCase();

                // Entries are split on commas and trimmed, so "GRP1, GRP2" yields the keys GRP1
                // and GRP2.
                for (String newKey : newKeys.split(",")) {
                    newKey = newKey.trim().toUpperCase();

                    if (!authorities.containsKey(newKey)) {
                        authorities.put(newKey, new HashSet<GrantedAuthority>());
                    }

                    authorities.get(newKey).add(new GrantedAuthorityImpl(newValue));
                }
            }

            logger.debug(this, "Dados de mapeamento carregados com sucesso");
        } catch (FileNotFoundException ex) {
        	logger.info(this, "Arquivo " + filePath + " nao encontrado");
        } catch (IOException ex) {
            logger.error(ex.getMessage(), ex);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    logger.error(ex.getMessage(), ex);
                }
            }
        }
    }
}
