package br.com.elnoza.web.custodia.service.business.robosincronizacao;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Fábrica de instância do serviço de sincronização de dados.
 */
public final class RoboSincronizacaoFactory {
    
    
    /**
     * Construtor privado para não permitir a instanciação
     */
    private RoboSincronizacaoFactory() {}
    
    
    /** Atributo roboSincronizacao. */
    private static IRoboSincronizacao roboSincronizacao;
    
    
    /**
     * Obtém componente que implementa a interface <code>IRoboSincronizacao</code>.
     * 
     * @return <code>IRoboSincronizacao</code> - implementação de uma classe que satisfaça a interface <code>IRoboSincronizacao</code>.
     */
    public static IRoboSincronizacao getRoboSincronizacao() {
        
        // The bean is looked up in Spring on first use and cached in the static field. If a setter
        // has already injected a value, no lookup happens.
        if (roboSincronizacao == null) {
            roboSincronizacao = (IRoboSincronizacao) BradescoSpringUtils
                    .getBeanById("roboSincronizacaoCustodiaService");
        }
        
        return roboSincronizacao;
    }
    
    
    /**
     * Método para injeção.
     * @param pRoboSincronizacao robô de sincronização de dados
     */
    public void setRoboSincronizacao(IRoboSincronizacao pRoboSincronizacao) {
        // Writes the shared static field through an instance method, so the value affects every
        // caller of getRoboSincronizacao().
        roboSincronizacao = pRoboSincronizacao;
    }
    
}
