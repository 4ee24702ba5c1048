/*
 * Runs a data synchronization in five separate DAO steps: companies, funds, distributors,
 * operators and quotaholders. Each step starts with a log line and then calls the matching DAO
 * method. It then writes one report line per record the DAO returns, plus a TOTAL line, and logs
 * the whole report in a single call. A DAO exception is logged and swallowed, so that step ends
 * normally. Any other exception is wrapped in RoboSincronizacaoException and propagates. The DAO
 * must be injected before any step runs, since every step calls it.
 */
package br.com.elnoza.web.custodia.service.business.robosincronizacao.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoDAOException;
import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoException;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.robosincronizacao.IRoboSincronizacao;
import br.com.elnoza.web.custodia.service.data.dao.robosincronizacao.IRoboSincronizacaoDAO;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.util.List;

/**
 * Implementação do robô de sincronização de dados.
 */
public class RoboSincronizacaoImpl implements IRoboSincronizacao {
    
    
    /** DAO local para dados da aplicação atual  */
    private IRoboSincronizacaoDAO roboSincronizacaoDAO;
    
    
    /** Atributo propGeral. */
    private PropConfig propGeral;

    
    /**
     * @see br.com.elnoza.web.custodia.service.business.robosincronizacao.IRoboSincronizacao#executarSincronizacaoCompleta()
     */
    @Override
    public void executarSincronizacaoCompleta() throws RoboSincronizacaoException {
        
        // Steps run in this fixed order and each gets null, which it hands straight to the DAO. A
        // DAO exception is absorbed inside its step, so the next step still runs. Any other
        // failure escapes as RoboSincronizacaoException and skips every later step.
        this.sincronizarEmpresas(null);
        
        this.sincronizarFundos(null);
        
        this.sincronizarDistribuidores(null);
        
        this.sincronizarOperadores(null);
        
        this.sincronizarCotistas(null);
        
    }
    
    
    /**
     * @see br.com.elnoza.web.custodia.service.business.robosincronizacao.IRoboSincronizacao#sincronizarEmpresas(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
     */
    @Override
    public void sincronizarEmpresas(Empresa pEmpresa) throws RoboSincronizacaoException {
        
        // Declared outside the try, but only read inside it.
        List<Empresa> retornoDAO = null;
        // The leading CRLF puts the start message on its own line in the log.
        BradescoCommonServiceFactory.getLogManager().info(this, "\r\nInicializando tarefa SINCRONIZAÇÃO de Empresas...");
        try {
            
            // The whole report is built here and logged once at the end. If formatting fails
            // partway, none of it is logged, only the start message above.
            StringBuilder sb = new StringBuilder();
            // The returned list is iterated and sized without a null check, so the DAO is expected
            // to return a list, possibly empty.
            retornoDAO = roboSincronizacaoDAO.sincronizarEmpresas(pEmpresa);
            
            // Each record adds one line that begins with CRLF. For two companies the report is
            // "\r\nAÇÃO:[..] CPF/CNPJ:[..]Razão Social: [..]\r\nAÇÃO:[..]...\r\nTOTAL:[2]". The
            // company line has no space before its Razão Social label.
            for (Empresa empresa : retornoDAO) {
                sb.append("\r\n");
                sb.append(new StringBuilder("AÇÃO:[").append(empresa.getNomeFantasia()).append("]")); 
                sb.append(new StringBuilder(" CPF/CNPJ:[").append(empresa.getCnpj()).append("]"));
                sb.append(new StringBuilder("Razão Social: [").append(empresa.getRazaoSocial()).append("]"));
            }
            // This CRLF and TOTAL line are appended even for an empty list, giving just
            // "\r\nTOTAL:[0]".
            sb.append("\r\n");
            sb.append(new StringBuilder("TOTAL:[").append(retornoDAO.size()).append("]"));
            // Logged at info level through the shared log manager, in one call for the whole
            // report.
            BradescoCommonServiceFactory.getLogManager().info(this, sb.toString());
            
        } catch (RoboSincronizacaoDAOException e) {
            // This catch must stay above the catch of Exception, because the compiler rejects a
            // subclass catch that follows its superclass. Only the message is logged, at info
            // level, and nothing is rethrown, so the caller sees success.
            BradescoCommonServiceFactory.getLogManager().info(this, e.getMessage());
        } catch (Exception e) {
            // Wraps anything else, including unchecked exceptions raised while formatting the
            // report, so callers only deal with RoboSincronizacaoException.
            throw new RoboSincronizacaoException(e);
        }
        
    }
    
    
    /**
     * @see br.com.elnoza.web.custodia.service.business.robosincronizacao.IRoboSincronizacao#sincronizarFundos(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
     */
    @Override
    public void sincronizarFundos(Fundo pFundo) throws RoboSincronizacaoException {
        
        List<Fundo> retornoDAO = null;
        BradescoCommonServiceFactory.getLogManager().info(this, "\r\nInicializando tarefa SINCRONIZAÇÃO de Fundos...");
        try {
            
            StringBuilder sb = new StringBuilder();
            // Same flow as the company step: the argument goes to the DAO unchanged and the
            // returned list drives the report.
            retornoDAO = roboSincronizacaoDAO.sincronizarFundos(pFundo);
            
            // For funds, the AÇÃO field holds the fund's observacao rather than a name.
            for (Fundo fundo : retornoDAO) {
                sb.append("\r\n");
                sb.append(new StringBuilder("AÇÃO:[").append(fundo.getObservacao()).append("]")); 
                sb.append(new StringBuilder(" Código Fundo:[").append(fundo.getIdFundo()).append("]"));
                // The external code is trimmed, so padding around it does not show in the log.
                sb.append(new StringBuilder(" Código Externo Fundo:[").append(fundo.getIdFundoExterno().trim()).append("]"));
                sb.append(new StringBuilder(" Fundo Ativo?:[").append(fundo.getAtivo()).append("]"));
                sb.append(new StringBuilder(" CPF/CNPJ:[").append(fundo.getCnpj()).append("]")); 
                // Reads through two nested objects, the complementary module and the company, for
                // each fund.
                sb.append(new StringBuilder(" Módulo:[").append(fundo.getModuloComplementar().getNumero()).append("]"));
                sb.append(new StringBuilder(" Código Empresa:[").append(fundo.getEmpresa().getCodigo()).append("]"));
                sb.append(new StringBuilder(" Razão Social:[").append(fundo.getRazaoSocial()).append("]"));
            }
            sb.append("\r\n");
            sb.append(new StringBuilder("TOTAL:[").append(retornoDAO.size()).append("]"));
            BradescoCommonServiceFactory.getLogManager().info(this, sb.toString());
            
        } catch (RoboSincronizacaoDAOException e) {
            BradescoCommonServiceFactory.getLogManager().info(this, e.getMessage());
        } catch (Exception e) {
            throw new RoboSincronizacaoException(e);
        }
        
        
    }

    
    /**
     * @see br.com.elnoza.web.custodia.service.business.robosincronizacao.IRoboSincronizacao#sincronizarDistribuidores(br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor)
     */
    @Override
    public void sincronizarDistribuidores(Distribuidor pDistribuidor) throws RoboSincronizacaoException {
        
        List<Distribuidor> retornoDAO = null;
        BradescoCommonServiceFactory.getLogManager().info(this, "\r\nInicializando tarefa SINCRONIZAÇÃO de Distribuidores...");
        try {
            
            StringBuilder sb = new StringBuilder();
            // Same flow as the company step, applied to distributors.
            retornoDAO = roboSincronizacaoDAO.sincronizarDistribuidores(pDistribuidor);
            
            // Report line: nome fantasia as AÇÃO, then internal code, trimmed external code, CNPJ
            // and razão social.
            for (Distribuidor distribuidor : retornoDAO) {
                sb.append("\r\n");
                sb.append(new StringBuilder("AÇÃO:[").append(distribuidor.getNomeFantasia()).append("]")); 
                sb.append(new StringBuilder(" Código:[").append(distribuidor.getCodigo()).append("]"));
                sb.append(new StringBuilder(" Código Externo:[").append(distribuidor.getCodigoExterno().trim()).append("]"));
                sb.append(new StringBuilder(" CPF/CNPJ:[").append(distribuidor.getCnpj()).append("]"));
                sb.append(new StringBuilder(" Razão Social:[").append(distribuidor.getRazaoSocial()).append("]"));
            }
            sb.append("\r\n");
            sb.append(new StringBuilder("TOTAL:[").append(retornoDAO.size()).append("]"));
            BradescoCommonServiceFactory.getLogManager().info(this, sb.toString());
            
        } catch (RoboSincronizacaoDAOException e) {
            BradescoCommonServiceFactory.getLogManager().info(this, e.getMessage());
        } catch (Exception e) {
            throw new RoboSincronizacaoException(e);
        }
        
        
    }

    
    /**
     * @see br.com.elnoza.web.custodia.service.business.robosincronizacao.IRoboSincronizacao#sincronizarOperadores(br.com.elnoza.web.custodia.service.business.fundos.bean.Operador)
     */
    @Override
    public void sincronizarOperadores(Operador pOperador) throws RoboSincronizacaoException {
        
        List<Operador> retornoDAO = null;
        BradescoCommonServiceFactory.getLogManager().info(this, "\r\nInicializando tarefa SINCRONIZAÇÃO de Operadores...");
        try {
            
            StringBuilder sb = new StringBuilder();
            // Same flow as the other steps, applied to operators.
            retornoDAO = roboSincronizacaoDAO.sincronizarOperadores(pOperador);
            
            // Besides its own code and trimmed external code, each operator line shows fields
            // taken from its linked distributor.
            for (Operador operador : retornoDAO) {
                sb.append("\r\n");
                // AÇÃO here is the distributor's nome fantasia, not a field of the operator
                // itself.
                sb.append(new StringBuilder("AÇÃO:[").append(operador.getDistribuidor().getNomeFantasia()).append("]")); 
                sb.append(new StringBuilder(" Código:[").append(operador.getCodigo()).append("]"));
                sb.append(new StringBuilder(" Código Externo:[").append(operador.getCodigoExterno().trim()).append("]"));
                sb.append(new StringBuilder(" CPF/CNPJ:[").append(operador.getDistribuidor().getCnpj()).append("]"));
                // The distributor's external code is trimmed, the same way as the operator's own
                // external code above.
                sb.append(new StringBuilder(" Código Externo Distribuidor:[").append(operador.getDistribuidor().getCodigoExterno().trim()).append("]"));
                sb.append(new StringBuilder(" Razão Social:[").append(operador.getDistribuidor().getRazaoSocial()).append("]"));
            }
            sb.append("\r\n");
            sb.append(new StringBuilder("TOTAL:[").append(retornoDAO.size()).append("]"));
            BradescoCommonServiceFactory.getLogManager().info(this, sb.toString());
            
        } catch (RoboSincronizacaoDAOException e) {
            BradescoCommonServiceFactory.getLogManager().info(this, e.getMessage());
        } catch (Exception e) {
            throw new RoboSincronizacaoException(e);
        }
        
    }

    
    /**
     * @see br.com.elnoza.web.custodia.service.business.robosincronizacao.IRoboSincronizacao#sincronizarCotistas(br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista)
     */
    @Override
    public void sincronizarCotistas(Cotista pCotista) throws RoboSincronizacaoException {
        
        List<Cotista> retornoDAO = null;
        BradescoCommonServiceFactory.getLogManager().info(this, "\r\nInicializando tarefa SINCRONIZAÇÃO de Costistas...");
        try {
            
            StringBuilder sb = new StringBuilder();
            // Same flow as the other steps, applied to quotaholders.
            retornoDAO = roboSincronizacaoDAO.sincronizarCotistas(pCotista);
            
            for (Cotista cotista : retornoDAO) {
                sb.append("\r\n");
                // AÇÃO here is the pessoaExposta value of the linked person.
                sb.append(new StringBuilder("AÇÃO:[").append(cotista.getPessoa().getPessoaExposta()).append("]")); 
                sb.append(new StringBuilder(" Código:[").append(cotista.getIdCotista()).append("]"));
                sb.append(new StringBuilder(" Código Externo:[").append(cotista.getIdCotistaExterno()).append("]"));
                sb.append(new StringBuilder(" Código Operador:[").append(cotista.getOperador().getCodigo()).append("]"));
                // The two type checks are independent. A natural person adds the formatted CPF and
                // name, and a legal person adds the formatted CNPJ and razão social. A person of
                // neither type adds no document or name fields.
                if (cotista.getPessoa() instanceof PessoaFisica) {
                    sb.append(new StringBuilder(" CPF:[").append(((PessoaFisica) cotista.getPessoa()).getCpf().getCpfFormatado()).append("]"));
                    sb.append(new StringBuilder(" Nome:[").append(((PessoaFisica) cotista.getPessoa()).getNome()).append("]"));
                }
                if (cotista.getPessoa() instanceof PessoaJuridica) {
                    sb.append(new StringBuilder(" CNPJ:[").append(((PessoaJuridica) cotista.getPessoa()).getCnpj().getCnpjFormatado()).append("]"));
                    sb.append(new StringBuilder(" Razão Social:[").append(((PessoaJuridica) cotista.getPessoa()).getRazaoSocial()).append("]"));
                }
            }
            // Closes the quotaholder report the same way as the other steps, with the count of
            // returned records.
            sb.append("\r\n");
            sb.append(new StringBuilder("TOTAL:[").append(retornoDAO.size()).append("]"));
            BradescoCommonServiceFactory.getLogManager().info(this, sb.toString());
            
        } catch (RoboSincronizacaoDAOException e) {
            // A DAO failure here is only logged. Because this is the last step of the full run,
            // the full run still returns normally.
            BradescoCommonServiceFactory.getLogManager().info(this, e.getMessage());
        } catch (Exception e) {
            throw new RoboSincronizacaoException(e);
        }
        
    }
    

    /**
     * Seta o atributo roboSincronizacaoDAO.
     *
     * @param roboSincronizacaoDAO o roboSincronizacaoDAO a ser setado
     */
    public void setRoboSincronizacaoDAO(IRoboSincronizacaoDAO roboSincronizacaoDAO) {
        // Must be set before any synchronization method is called, since every step uses this DAO.
        this.roboSincronizacaoDAO = roboSincronizacaoDAO;
    }

    
    /**
     * Seta o atributo propGeral.
     *
     * @param propGeral o propGeral a ser setado
     */
    public void setPropGeral(PropConfig propGeral) {
        this.propGeral = propGeral;
    }
    
}
