package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;

import br.com.elnoza.web.custodia.service.business.cadastro.bean.Conta;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ContaCetip;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoConta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCotista;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * Data access for custody registration. Each method builds named parameters, logs them with the
 * procedure name, runs the stored procedure and maps each result row into beans. Every failure is
 * rethrown as CadastroCustodiaServiceException, and a service exception is wrapped once more.
 */
public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {
    /**
     * Metodo responsavel pela consulta da documentacao do cadastro distribuidor
     * 
     * @param xmlProc
     * @param semPosicao
     * @param comPosicao
     * @return
     * @throws CadastroCustodiaServiceException
     */
    @Override
    public List<RelatorioCadastroEmpresa> consultaCadastroCotista(String xmlProc,
     Boolean semPosicao, Boolean comPosicao) throws CadastroCustodiaServiceException {
        List<RelatorioCadastroEmpresa> listRelatorioStatusCadastro =
         new ArrayList<RelatorioCadastroEmpresa>();

        try {
            Distribuidor dist = new Distribuidor();
            Cotista cotis = new Cotista();

            // Both keys start at -1 so the first comparison in the loops below always finds a
            // change.
            dist.setCodigo(new Integer(-1));
            cotis.setIdCotista(new Integer(-1));

            RelatorioCadastroEmpresa controleDocumentacao = new RelatorioCadastroEmpresa();
            RelatorioCadastroCotista controleDocumentacaoCotista =
             new RelatorioCadastroCotista();

            // The distributor code 2 differs from the -1 sentinel, so the first pass adds one
            // report. The other 18 passes have the same code and add nothing.
            for (int i = 1; i < 20; i++) {
                Distribuidor distribuidor = new Distribuidor();
                distribuidor.setCodigo(new Integer("2"));
                distribuidor.setRazaoSocial("Distribuidor " + i);
                distribuidor.setCnpj(Cnpj.valueOf("78851417000155"));
                distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);

                // Add distribuidor
                if (distribuidor.getCodigo().intValue() != dist
                 .getCodigo().intValue()) {

                    // On a distributor change the cotista key goes back to -1. The first cotista
                    // under the new distributor then always counts as new, even if its id matches
                    // the last one.
                    controleDocumentacao = new RelatorioCadastroEmpresa();
                    dist = distribuidor;
                    cotis = new Cotista();
                    cotis.setIdCotista(new Integer(-1));
                    listRelatorioStatusCadastro.add(controleDocumentacao);
                }

                Cotista pCotista = new Cotista();
                PessoaJuridica pessoaJuridica = new PessoaJuridica();
                pessoaJuridica.setRazaoSocial("Santos FC");
                pessoaJuridica.setCnpj(Cnpj.valueOf("78851417000155"));
                pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);

                pCotista.setPessoa(pessoaJuridica);
                pCotista.setIdCotista(new Integer(3));
                pCotista.setIdCotistaExterno("" + new Integer(3));

                // A new RelatorioCadastroCotista is built only when the cotista id changes from
                // the previous row.
                if (pCotista.getIdCotista().intValue() != cotis
                 .getIdCotista().intValue()) {
                    cotis = pCotista;
                    controleDocumentacaoCotista = new RelatorioCadastroCotista();
                    controleDocumentacaoCotista.setCotista(pCotista);
                    controleDocumentacaoCotista
                     .setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro.PJ);
                }

            }

            // This loop uses code 2 again, the same as the distributor left by the previous loop.
            // The comparison never differs here, so no report is added.
            for (int i = 1; i < 20; i++) {
                Distribuidor distribuidor = new Distribuidor();
                distribuidor.setCodigo(new Integer("2"));
                distribuidor.setRazaoSocial("Distribuidor " + i);
                distribuidor.setCnpj(Cnpj.valueOf("78851417000155"));
                distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);

                // Add distribuidor
                if (distribuidor.getCodigo().intValue() != dist
                 .getCodigo().intValue()) {

                    controleDocumentacao = new RelatorioCadastroEmpresa();
                    dist = distribuidor;
                    cotis = new Cotista();
                    cotis.setIdCotista(new Integer(-1));
                    listRelatorioStatusCadastro.add(controleDocumentacao);
                }

                Cotista pCotista = new Cotista();
                PessoaJuridica pessoaJuridica = new PessoaJuridica();
                pessoaJuridica.setRazaoSocial("Santos Santos Santos Santos Santos FC");
                pessoaJuridica.setCnpj(Cnpj.valueOf("78851417000155"));
                pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);

                pCotista.setPessoa(pessoaJuridica);
                pCotista.setIdCotista(new Integer(4));
                pCotista.setIdCotistaExterno("" + new Integer(4));

                if (pCotista.getIdCotista().intValue() != cotis
                 .getIdCotista().intValue()) {
                    cotis = pCotista;
                    controleDocumentacaoCotista = new RelatorioCadastroCotista();
                    controleDocumentacaoCotista.setCotista(pCotista);
                    controleDocumentacaoCotista
                     .setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro.CLUBE_INVESTIMENTO);
                }

            }

            // Code 3 differs from the previous 2, so the first pass adds a second report. The
            // returned list therefore always holds exactly two RelatorioCadastroEmpresa objects.
            for (int i = 1; i < 20; i++) {
                Distribuidor distribuidor = new Distribuidor();
                distribuidor.setCodigo(new Integer("3"));
                distribuidor.setRazaoSocial("Distribuidor " + i);
                distribuidor.setCnpj(Cnpj.valueOf("78851417000155"));
                distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);

                // Add distribuidor
                if (distribuidor.getCodigo().intValue() != dist
                 .getCodigo().intValue()) {

                    controleDocumentacao = new RelatorioCadastroEmpresa();
                    dist = distribuidor;
                    cotis = new Cotista();
                    cotis.setIdCotista(new Integer(-1));
                    listRelatorioStatusCadastro.add(controleDocumentacao);
                }

                Cotista pCotista = new Cotista();
                PessoaJuridica pessoaJuridica = new PessoaJuridica();
                pessoaJuridica.setRazaoSocial("Santos FC");
                pessoaJuridica.setCnpj(Cnpj.valueOf("78851417000155"));
                pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);

                pCotista.setPessoa(pessoaJuridica);
                pCotista.setIdCotista(new Integer(4));
                pCotista.setIdCotistaExterno("" + new Integer(4));

                if (pCotista.getIdCotista().intValue() != cotis
                 .getIdCotista().intValue()) {
                    cotis = pCotista;
                    controleDocumentacaoCotista = new RelatorioCadastroCotista();
                    controleDocumentacaoCotista.setCotista(pCotista);
                    controleDocumentacaoCotista
                     .setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro.PJ_INR);
                }

            }

            // The xmlProc, semPosicao and comPosicao parameters are not read by this body.
            return listRelatorioStatusCadastro;

        }catch(CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }

    /**
     * Metodo responsavel pelo inserir a conta do cotista <br>
     * 
     * @param cotista
     * @param conta
     * @return cdRetorno
     */
    @Override
    public Integer cadastarContaCotista(Cotista cotista, Conta conta)
     throws CadastroCustodiaServiceException {
        MapSqlParameterSource entrada = new MapSqlParameterSource();
        PessoaFisica pessoaFisica = null;
        PessoaJuridica pessoaJuridica = null;

        // Identifica Tipo Pessoa
        if (TipoPessoa.FISICA.getCodigo().equals(
         cotista.getPessoa().getTipoPessoa().getCodigo())) {
            pessoaFisica = (PessoaFisica) cotista.getPessoa();
        } else if (TipoPessoa.JURIDICA.getCodigo().equals(
         cotista.getPessoa().getTipoPessoa().getCodigo())) {
            pessoaJuridica = (PessoaJuridica) cotista.getPessoa();
        }

        Integer cdRetorno = null;

        entrada.addValue("CD_COTISTA",
         cotista.getIdCotistaExterno());
        entrada.addValue("ID_BANCO", conta.getBanco());
        entrada.addValue("CD_AGENCIA_EXTERNA", conta.getAgencia());
        entrada.addValue("CD_CONTA_EXTERNA", conta.getConta());
        entrada
         .addValue("DV_CONTA_EXTERNA", conta.getDigitoConta());
        entrada.addValue("DS_TITULARIDADE", null); // Titularidade
        entrada.addValue("CD_TIPO_CONTA", conta.getTipoConta()
         .getCodigo());
        entrada.addValue("IC_SN_ATIVA", conta
         .getCodigoStatusConta());
        entrada.addValue("NM_CO_TITULAR", null);

        // If the type code is neither FISICA nor JURIDICA, both references stay null. Then
        // NM_FAVORECIDO, IC_FJ_PESSOA, NO_CPF and NO_CNPJ are never added to the parameters.
        if (pessoaFisica != null) {
            entrada.addValue("NM_FAVORECIDO", null);
            entrada.addValue("IC_FJ_PESSOA", TipoPessoa.FISICA
             .getCodigo());
            entrada.addValue("NO_CPF", pessoaFisica
             .getCpf().getCpfSemFormatacao());
            entrada.addValue("NO_CNPJ", null);
        }
        // Pessoa Juridica
        else if (pessoaJuridica != null) {
            // For a legal person, the payee name comes from the account's razao social, not from
            // the PessoaJuridica.
            entrada.addValue("NM_FAVORECIDO", conta
             .getRazaoSocial());
            entrada.addValue("IC_FJ_PESSOA",
             TipoPessoa.JURIDICA.getCodigo());
            entrada.addValue("NO_CPF", null);
            entrada.addValue("NO_CNPJ", pessoaJuridica
             .getCnpj().getCnpjSemFormatacao());
        }

        entrada.addValue("IC_SN_CPMF", null);
        entrada
         .addValue("CD_INTERFACE_1", conta.getInterface1());
        entrada.addValue("CD_INTERFACE_2", null);
        // Indica se eh conta principal
        entrada.addValue("IC_SN_DEFAULT", conta
         .getCodigoContaPrincipal());
        // Conta Private
        entrada.addValue("IC_SN_PRIVATE", conta
         .getContaPrivate());
        // Conta interna (I) ou externa (E)
        if (conta.getInterna() == null) conta.setInterna( Boolean.FALSE );
        // A null flag is first written back as FALSE on the caller's Conta, so the unboxing cannot
        // fail. A null flag therefore means external "E", and the caller sees the change.
        if (conta.getInterna()){
            entrada.addValue( "IC_IE_CONTA", "I" );
        }else{
            entrada.addValue( "IC_IE_CONTA", "E" );
        }
        
        entrada.addValue("IC_SN_DEFAULT_COTISTA", null);
        
        try {
            String descricao = " " + "cadastarContaCotista(Cotista cotista, Conta conta)";
            logarTodosEnviosParametros( descricao, entrada,
             "webproprietaria.pInsCOT_CONTA_EXTERNA01" );
            List<Map<String, Object>> resultado =
             obterResultado( criarChamadaProcedureLegado(
              "webproprietaria.pInsCOT_CONTA_EXTERNA01" )
               .execute( entrada ) );

            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                cdRetorno = (Integer) linha.get( "RETORNO" );
                // A negative RETORNO stops the call with the procedure's MSG text as the message.
                // A null RETORNO fails on unboxing and is wrapped by the generic catch.
                if ( cdRetorno < 0 ) {
                    throw new CadastroCustodiaServiceException(
                    (String) linha.get( "MSG" ) );
                }
            }
            
            // This is null when the procedure returns no rows.
            return cdRetorno;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException( e );
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException( e );
        }
    }

    /**
     * Metodo responsavel pela consulta a conta do cotista <br>
     * 
     * @param cdCotista
     * @return contas
     */
    @Override
    public List<Conta> consultarContaCotista(String cdCotista)
     throws CadastroCustodiaServiceException {
        List<Conta> contas = null;
        try {
            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue( "cd_cotista", cdCotista );

            String descricao = " " + "consultarContaCotista(String cdCotista)";
            logarTodosEnviosParametros(
             descricao, entrada, "webproprietaria.pSelCOT_CONTA_EXTERNA01" );
            List<Map<String, Object>> resultado =
             obterResultado( criarChamadaProcedureLegado(
             "webproprietaria.pSelCOT_CONTA_EXTERNA01" )
             .execute( entrada ) );
            
            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                // The list is created only when the first row arrives. With no rows the method
                // returns null, not an empty list, so callers must check for null.
                if (contas==null) {
                    contas = new ArrayList<Conta>();
                }
                Map<String, Object> linha = rows.next();
                Conta conta = new Conta();
                // Banco
                conta.setBanco( (Integer) linha.get( "ID_BANCO" ) );
                // Agencia
                conta.setAgencia( (String) linha.get( "CD_AGENCIA_EXTERNA" ) );
                // Conta
                conta.setConta( (String) linha.get( "CD_CONTA_EXTERNA" ) );
                // Digito Conta
                conta.setDigitoConta( (String) linha.get("DV_CONTA_EXTERNA") );
                // Digito Conta
                conta.setDigitoConta( (String) linha.get("DV_CONTA_EXTERNA") );

                // Tipo Conta
                String strTpConta = (String) linha.get( "CD_TIPO_CONTA" );
                // NM_FAVORECIDO
                String strNomeFavorecido = (String) linha.get( "NM_FAVORECIDO" );
                // Interface
                String strCdInterface1 = (String) linha.get( "CD_INTERFACE_1" );
                
                if (strTpConta != null) {
                    conta.setTipoConta( TipoConta.getTipoConta( strTpConta ) );
                }

                // String.valueOf turns a missing column into the text "null", so this value is
                // never null and the check below always passes. trim removes padding from
                // fixed-width character columns.
                String strTipoPessoa =
                (String.valueOf( linha.get( "IC_FJ_PESSOA" ) )).trim();
                if (strTipoPessoa != null) {
                    // Pessoa Fisica
                    if (TipoPessoa.FISICA.getCodigo().equals(strTipoPessoa)) {
                        // The number is read as BigDecimal, so any leading zero is lost. For
                        // example, a stored 01234567890 comes back as "1234567890". If the column
                        // is absent, the text becomes "null".
                        conta.setCpfTitular(
                         String.valueOf( (BigDecimal) linha.get( "NO_CPF" ) ) );
                    }
                    // Pessoa Juridica
                    else if (TipoPessoa.JURIDICA.getCodigo().equals(strTipoPessoa)) {
                        // The same BigDecimal conversion applies to the CNPJ. The payee name is
                        // kept only for legal persons.
                        conta.setCnpjMf(
                         String.valueOf( (BigDecimal) linha.get( "NO_CNPJ" ) ) );
                        if (strNomeFavorecido != null) {
                            conta.setRazaoSocial( strNomeFavorecido );
                        }
                    }
                }

                // Conta Ativa
                String strStatus = (String) linha.get( "IC_SN_ATIVA" );
                // Only "S" marks the account active. Any other value, or null, leaves the bean's
                // default status.
                if (strStatus != null && "S".equals( strStatus )) {
                    conta.setStatusConta( true );
                }
                // Conta Principal
                String strContaPrincipal =
                 (String) linha.get( "IC_SN_DEFAULT" );
                // "S" maps to "1" and "N" maps to "2". Any other value leaves the field unset.
                if (strContaPrincipal != null) {
                    if ("S".equals( strContaPrincipal )) {
                        conta.setContaPrincipal( "1" );
                    } else if ("N".equals( strContaPrincipal )) {
                        conta.setContaPrincipal( "2" );
                    }
                }
                // Conta Private
                String strContaPrivate =
                 (String) linha.get( "IC_SN_PRIVATE" );
                // This uses the same "S"/"N" to "1"/"2" mapping as the main-account flag.
                if (strContaPrivate != null) {
                    if ("S".equals( strContaPrivate )) {
                        conta.setContaPrivate( "1" );
                    } else if ("N".equals( strContaPrivate )) {
                        conta.setContaPrivate( "2" );
                    }
                }
                // Conta Interface 1
                if (strCdInterface1 != null) {
                    conta.setInterface1( strCdInterface1 );
                }
                contas.add( conta );
            }
            
            return contas;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException( e );
        } catch ( Exception e ) {
            throw new CadastroCustodiaServiceException( e );
        }
    }
    
    /**
     * Metodo responsavel pela consulta a conta do cotista <br>
     * @param cdCotista
     * @return contas
     */
    @Override
    public List<ContaCetip> consultarContaCetipCotista(String cdCotista)
     throws CadastroCustodiaServiceException {
        
        // This calls the same procedure as consultarContaCotista but maps fewer columns into
        // ContaCetip. No person data is read here.
        List<ContaCetip> contas = null;
        try {
            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue( "cd_cotista", cdCotista );

            String descricao = " " + "consultarContaCetipCotista(String cdCotista)";
            logarTodosEnviosParametros(
             descricao, entrada, "webproprietaria.pSelCOT_CONTA_EXTERNA01" );
            List<Map<String, Object>> resultado =
             obterResultado( criarChamadaProcedureLegado(
             "webproprietaria.pSelCOT_CONTA_EXTERNA01" )
             .execute( entrada ) );
            
            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                // As in consultarContaCotista, an empty result returns null rather than an empty
                // list.
                if (contas==null) {
                    contas = new ArrayList<ContaCetip>();
                }
                Map<String, Object> linha = rows.next();
                ContaCetip conta = new ContaCetip();
                // Banco
                conta.setBanco( (Integer) linha.get( "ID_BANCO" ) );
                // Agencia
                conta.setAgencia( (String) linha.get( "CD_AGENCIA_EXTERNA" ) );
                // Conta
                conta.setConta( (String) linha.get( "CD_CONTA_EXTERNA" ) );
                // Digito Conta
                conta.setDigitoConta( (String) linha.get("DV_CONTA_EXTERNA") );
                // Digito Conta
                conta.setDigitoConta( (String) linha.get("DV_CONTA_EXTERNA") );

                String strNomeFavorecido = (String) linha.get( "NM_FAVORECIDO" );
                // Here the payee name is kept for every row, whatever the person type.
                if (strNomeFavorecido != null) {
                    conta.setRazaoSocial( strNomeFavorecido );
                }
                
                // Tipo Conta
                String strTpConta = (String) linha.get( "CD_TIPO_CONTA" );
                // TipoConta is resolved only when the code is present. Otherwise the field keeps
                // its default.
                if (strTpConta != null) {
                    conta.setTipoConta( TipoConta.getTipoConta( strTpConta ) );
                }
                // Conta Ativa
                String strStatus = (String) linha.get( "IC_SN_ATIVA" );
                contas.add( conta );
            }
            
            return contas;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException( e );
        } catch ( Exception e ) {
            throw new CadastroCustodiaServiceException( e );
        }
    }

    /**
     * Method responsavel por obter a lista de empresas do passivo, e o mapeamento 
     * do prefixo codicogCotista.
     *
     * @return {@link List<Empresa>}
     * @throws CadastroCustodiaServiceException
     */
    @Override
    public List<Empresa> obterPrefixoEmpresasPassivo() throws CadastroCustodiaServiceException {
        List<Empresa> listaEmpresa = new ArrayList<Empresa>();
        try {
            // This procedure takes no parameters and returns every company with its cotista code
            // prefix.
            List<Map<String, Object>> resultado = obterResultado( criarChamadaProcedureNegocio(
                    "cadastro.pSeltPrzaoCliCtdia02" )
                     .execute() );

            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                Empresa empresa = new Empresa();

                empresa.setCodigo( (Integer) linha.get( "cEmprWebCtdia" ) );
                empresa.setPrefixoCodigoCotista( (String) linha.get( "cPrefxCodCli" ) );
                listaEmpresa.add( empresa );
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }

        return listaEmpresa;
    }

    /**
     * Method responsavel por alterar cadastrar prefixo de empresas.
     *
     * @param empresa
     * @return {@link Integer}
     * @throws CadastroCustodiaServiceException
     */
    @Override
    public Integer cadastrarPrefixoEmpresasPassivo(Empresa empresa) throws CadastroCustodiaServiceException {
        // It starts at 0, so 0 is returned when the procedure gives back no row. The cdRetorno
        // value is not checked for sign here, unlike the account insert.
        Integer retorno = 0;
            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("cEmprWebCtdia", empresa.getCodigo());
            entrada.addValue("cPrefxCodCli", empresa.getPrefixoCodigoCotista());

            try {
                String descricao = " " + "cadastrarPrefixoEmpresasPassivo(Empresa empresa)";
                logarTodosEnviosParametros(
                        descricao, entrada, "cadastro.pMltManutencaoPrefixoCotista01" );
                List<Map<String, Object>> resultado =
                        obterResultado( criarChamadaProcedureNegocio(
                                "cadastro.pMltManutencaoPrefixoCotista01" )
                                .execute( entrada ) );

                Iterator<Map<String, Object>> rows = resultado.iterator();
                if (rows.hasNext()) {
                    Map<String, Object> linha = rows.next();
                    retorno = (Integer) linha.get( "cdRetorno" );
                }
            } catch (CadastroCustodiaServiceException e) {
                throw new CadastroCustodiaServiceException( e );
            } catch ( Exception e ) {
                throw new CadastroCustodiaServiceException( e );
            }

        return retorno;
    }

    /**
     * Pessoa Fisica.
     *
     * @return lista TipoCotistaPF.
     * @throws CadastroCustodiaServiceException
     * */
    @Override
    public List<TipoCotista> obterTipoCotistaPF() throws CadastroCustodiaServiceException {
        // This returns only the cotista types whose person code is the FISICA code.
        return obterTipoCotista( TipoPessoa.FISICA );
    }

    /**
     *Pessoa Juridica.
     *
     * @return lista TipoCotistaPJ.
     * @throws CadastroCustodiaServiceException
     * */
    @Override
    public List<TipoCotista> obterTipoCotistaPJ() throws CadastroCustodiaServiceException {
        // This returns only the cotista types whose person code is the JURIDICA code.
        return obterTipoCotista( TipoPessoa.JURIDICA );
    }

    /**
     * Obter Tipo Cotista.
     *
     * @param tipoPessoa valor.
     * @return lista obterTipoCotista.
     * @throws CadastroCustodiaServiceException
     * */
    public List<TipoCotista> obterTipoCotista(TipoPessoa tipoPessoa)
            throws CadastroCustodiaServiceException {
        // The procedure returns every cotista type, and filtering by person type is done here. A
        // null tipoPessoa makes the first row fail, and that failure is wrapped.
        List<TipoCotista> retorno = new ArrayList<TipoCotista>();
        try {
            List<Map<String, Object>> resultado =
                    obterResultado( criarChamadaProcedureLegado(
                            "webproprietaria.pSelListaTiposCotista01" )
                            .execute() );

            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();

                // A missing column becomes the text "null", which matches no person code, so that
                // row is skipped.
                String strTipoPessoa =
                        (String.valueOf( linha.get( "IC_FJ_PESSOA" ) )).trim();
                if (tipoPessoa.getCodigo().equals( strTipoPessoa  )  ) {
                    TipoCotista tipoCotista = new TipoCotista();
                    tipoCotista.setIdTipoCotista( (Integer) linha.get( "ID_TIPO_COTISTA" ) );
                    // The description also goes through String.valueOf, so a null description is
                    // stored as the text "null".
                    tipoCotista.setDescricao(
                            String.valueOf( linha.get( "DS_TIPO_COTISTA" ) ).trim() );
                    tipoCotista.setTipoPessoa( TipoPessoa.getTipoPessoa( strTipoPessoa ) );
                    retorno.add( tipoCotista );
                }
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }
}
