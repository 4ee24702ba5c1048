package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;

import br.com.elnoza.web.custodia.service.business.cadastro.bean.DocumentoDac;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitante;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Coinvestidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TermoCotista;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

    /**
     * SimpleDateFormat keeps mutable state, so this shared instance is only consistent while one
     * thread parses at a time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    

	@Override
	public Integer associarCotitularCotista(String cotista, String cotitular) throws CadastroCustodiaServiceException {
		// Stays -1 when the procedure returns no rows; with several rows the last row's RETORNO
		// and MSG win.
		Integer retorno = -1;
		String mensagem = null;
		
		try {
			
			// mapeamento passagem de parâmetros de entrada
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cd_cotista", cotista)
					.addValue("cd_cliente_cotitular", cotitular);
			
			String descricao = "associarCotitularCotista(String cotista, String cotitular)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pInsCOT_COTISTA_CO_TITULAR01");
			
			List<Map<String, Object>> linhas = super.obterResultado(super
					.criarChamadaProcedureLegado("webproprietaria.pInsCOT_COTISTA_CO_TITULAR01").execute(entrada));

			for (Map<String, Object> linha : linhas) {
				// RETORNO must come back as an Integer; another numeric type makes this cast throw
				// and the call is reported as a failure.
				retorno = ((Integer) linha.get("RETORNO")).intValue();
				mensagem = (String) linha.get("MSG");
			}

			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			// The message is whatever MSG was read before the failure, so it is null when the call
			// itself fails before any row is read.
			throw new CadastroCustodiaServiceException(mensagem, e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(mensagem, e);
		}
	}

    @Override
    public List<Coinvestidor> consultarListaCotitularCotista(String cdCotista) throws CadastroCustodiaServiceException {
        List<Coinvestidor> listaCliente = new ArrayList<Coinvestidor>();
        try {
            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("cd_cotista", cdCotista);
            String descricao = "consultarCotitularCotista(String cdCotista)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCotitularesCotista01 ");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCotitularesCotista01 ").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();

            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                Coinvestidor cliente = new Coinvestidor();
                String strTpPessoa = (String) linha.get("IC_FJ_PESSOA");
                if (TipoPessoa.FISICA.getCodigo().equals(strTpPessoa)) {
                    // NO_CPF is expected as a BigDecimal; a null value throws here before the
                    // emptiness check below is reached.
                    String strCpf = ((BigDecimal) linha.get("NO_CPF")).toString();
                    if (strCpf != null && !"".equals(strCpf)) {
                        Cpf cpf = new Cpf();
                        // The last two digits of the number are the check digits and the rest is
                        // the base number; for 12345678909 the base is 123456789 and the control
                        // is 9. A value of one digit makes the first substring call throw, which
                        // surfaces as CadastroCustodiaServiceException.
                        cpf.setNumero(Integer.valueOf(strCpf.substring(0, strCpf.length() - 2)));
                        cpf.setControle(Integer.valueOf(strCpf.substring(strCpf.length() - 2, strCpf.length())));
                        cliente.setCpf(cpf);
                    }
                    cliente.setNome((String) linha.get("NM_CLIENTE"));
                }
                // For every person type, NM_ABREVIADO is set as the name after the branch, so it
                // replaces the NM_CLIENTE value set above.
                cliente.setCodigoCliente(((String) linha.get("CD_CLIENTE")).trim());
                cliente.setNome((String) linha.get("NM_ABREVIADO"));
                listaCliente.add(cliente);
            }
            return listaCliente;
        } catch (Exception exception) {
            throw new CadastroCustodiaServiceException(exception);
        }
    }
    
    @Override
    public Cliente consultarCotitularCotista(String cdCotista) throws CadastroCustodiaServiceException {
        Cliente cliente = null;
        try {
            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("cd_cotista", cdCotista);
            String descricao = "consultarCotitularCotista(String cdCotista)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCotitularesCotista01 ");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCotitularesCotista01 ").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            // Only the first row is mapped; further co-holders are ignored and null is returned
            // when there are none.
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                cliente = new Cliente();
                String strTpPessoa = (String) linha.get("IC_FJ_PESSOA");
                PessoaFisica pessoaFisica = null;
                PessoaJuridica pessoaJuridica = null;
                if (TipoPessoa.FISICA.getCodigo().equals(strTpPessoa)) {
                    pessoaFisica = new PessoaFisica();
                    String strCpf = ((BigDecimal) linha.get("NO_CPF")).toString();
                    if (strCpf != null && !"".equals(strCpf)) {
                        Cpf cpf = new Cpf();
                        cpf.setNumero(Integer.valueOf(strCpf.substring(0, strCpf.length() - 2)));
                        cpf.setControle(Integer.valueOf(strCpf.substring(strCpf.length() - 2, strCpf.length())));
                        pessoaFisica.setCpf(cpf);
                    }
                    pessoaFisica.setNome((String) linha.get("NM_CLIENTE"));
                    cliente.setPessoa(pessoaFisica);
                } else if (TipoPessoa.JURIDICA.getCodigo().equals(strTpPessoa)) {
                    pessoaJuridica = new PessoaJuridica();
                    String strCnpj = ((BigDecimal) linha.get("NO_CGC")).toString();
                    if (strCnpj != null && !"".equals(strCnpj)) {
                        Cnpj cnpj = new Cnpj();
                        // The digits split right to left into base, four branch digits and two
                        // check digits; for 11222333000181 that gives base 11222333, branch 1 and
                        // control 81. No left padding is applied here, so the split depends on how
                        // many digits the BigDecimal prints.
                        cnpj.setNumero(Integer.valueOf(strCnpj.substring(0, strCnpj.length() - 6)));
                        cnpj.setFilial(Integer.valueOf(strCnpj.substring(strCnpj.length() - 6, strCnpj.length() - 2)));
                        cnpj.setControle(Integer.valueOf(strCnpj.substring(strCnpj.length() - 2, strCnpj.length())));
                        pessoaJuridica.setCnpj(cnpj);
                    }
                    pessoaJuridica.setRazaoSocial((String) linha.get("NM_CLIENTE"));
                    cliente.setPessoa(pessoaJuridica);
                }
                cliente.setIdClienteExterno((String) linha.get("CD_CLIENTE"));
                cliente.setNomeAbreviado((String) linha.get("NM_ABREVIADO"));
                
            }
            return cliente;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }

    @Override
    public List<TermoCotista> obterFundosCotista(Empresa empresa, Cpf cpf) throws CadastroCustodiaServiceException {
        // An individual has no branch number, so "0000" is sent in that position to share the same
        // procedure as companies.
        return this.obterFundosCotista(empresa.getCodigoExterno(), String.valueOf(cpf.getNumero()), "0000",String.valueOf(cpf.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotistaDAC(Cpf cpf) throws CadastroCustodiaServiceException {
        // The DAC variants send a null company code so the lookup is not limited to one company.
        return this.obterFundosCotista(null, String.valueOf(cpf.getNumero()), "0000",String.valueOf(cpf.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotista(Empresa empresa, Cnpj cnpj) throws CadastroCustodiaServiceException {
        return this.obterFundosCotista(empresa.getCodigoExterno(),String.valueOf(cnpj.getNumero()), String.valueOf(cnpj.getFilial()),String.valueOf(cnpj.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotistaDAC(Cnpj cnpj) throws CadastroCustodiaServiceException {
        return this.obterFundosCotista(null,String.valueOf(cnpj.getNumero()), String.valueOf(cnpj.getFilial()),String.valueOf(cnpj.getControle()));
    }

    /**
     * Obtem a lista de TermoCotista dado o CpfCnpj
     * 
     * @throws CadastroCustodiaServiceException 
     */
    public List<TermoCotista> obterFundosCotista(String cdEmpresa, String nuCpfCnpj, String nuFilialCnpj, String nuControleCpfCnpj) throws CadastroCustodiaServiceException {
        List<TermoCotista> retorno = new ArrayList<TermoCotista>();
        try {
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("cdEmpresa", cdEmpresa).addValue("nuCPFCNPJ", nuCpfCnpj).addValue("nuFilialCNPJ", nuFilialCnpj).addValue("nuControleCPFCNPJ", nuControleCpfCnpj);
            String descricao = "obterFundosCotista(String cdEmpresa, String nuCpfCnpj, String nuFilialCnpj, String nuControleCpfCnpj)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelFundosCotista01");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelFundosCotista01").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                TermoCotista termo = new TermoCotista();
                Cotista cotista = new Cotista();
                // The cotista code is trimmed here but not in the variant without link, so the two
                // lists may differ in trailing spaces.
                cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());

                Fundo fundo = new Fundo();
                // All whitespace is removed from the fund code, not only at the ends, so inner
                // spaces are dropped too.
                String fundoLegado = ((String) linha.get("CD_FUNDO")).replaceAll("\\s+", "");
                fundo.setIdFundoExterno(fundoLegado);
                fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")));
                fundo.setCnpj(Cnpj.valueOf(String.valueOf(linha.get("NO_CGC_FUNDO"))));
                
                termo.setCotista(cotista);
                termo.setFundo(fundo);

                try {
                    // The end date must come as yyyy-MM-dd; an unparsable value, including the
                    // text "null" for a missing column, leaves the end date unset and the row is
                    // still kept.
                    termo.setDataFimValidade(this.dateFormat.parse(String.valueOf(linha.get("DT_FIM_VALIDADE")).trim()));
                } catch (ParseException e) {
                    // This clears the start date, not the end date; the end date simply stays
                    // unset.
                    termo.setDataInicioValidade(null);
                }

                retorno.add(termo);
            }
        } catch (CadastroCustodiaServiceException e) { 
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    @Override
    public List<TermoCotista> obterFundosCotistaSemVinculo(Empresa empresa, Cpf cpf) throws CadastroCustodiaServiceException {
        return this.obterFundosCotistaSemVinculo(empresa.getCodigoExterno(), String.valueOf(cpf.getNumero()), "0000",String.valueOf(cpf.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotistaSemVinculoDAC(Cpf cpf) throws CadastroCustodiaServiceException {
        return this.obterFundosCotistaSemVinculo(null, String.valueOf(cpf.getNumero()), "0000",String.valueOf(cpf.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotistaSemVinculo(Empresa empresa, Cnpj cnpj) throws CadastroCustodiaServiceException {
        return this.obterFundosCotistaSemVinculo(empresa.getCodigoExterno(),String.valueOf(cnpj.getNumero()), String.valueOf(cnpj.getFilial()),String.valueOf(cnpj.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotistaSemVinculoDAC(Cnpj cnpj) throws CadastroCustodiaServiceException {
        return this.obterFundosCotistaSemVinculo(null,String.valueOf(cnpj.getNumero()), String.valueOf(cnpj.getFilial()),String.valueOf(cnpj.getControle()));
    }

    /**
     * Obtem a lista de TermoCotista dado o CpfCnpj onde nao exista VinculoTermoCotistaCliente
     * 
     * @throws CadastroCustodiaServiceException
     */
    public List<TermoCotista> obterFundosCotistaSemVinculo(String cdEmpresa, String nuCpfCnpj, String nuFilialCnpj, String nuControleCpfCnpj) throws CadastroCustodiaServiceException {
        List<TermoCotista> retorno = new ArrayList<TermoCotista>();
        try {
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("cdEmpresa", cdEmpresa).addValue("nuCPFCNPJ", nuCpfCnpj).addValue("nuFilialCNPJ", nuFilialCnpj).addValue("nuControleCPFCNPJ", nuControleCpfCnpj);
            String descricao = "obterFundosCotistaSemVinculo(String cdEmpresa, String nuCpfCnpj, String nuFilialCnpj, String nuControleCpfCnpj)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelFundosCotista02");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelFundosCotista02").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                TermoCotista termo = new TermoCotista();
                Cotista cotista = new Cotista();
                cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")));

                Fundo fundo = new Fundo();
                String fundoLegado = ((String) linha.get("CD_FUNDO")).replaceAll("\\s+", "");
                fundo.setIdFundoExterno(fundoLegado);
                fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")));
                fundo.setCnpj(Cnpj.valueOf(String.valueOf(linha.get("NO_CGC_FUNDO"))));
                
                termo.setFundo(fundo);
                termo.setCotista(cotista);
                try {
                    termo.setDataFimValidade(this.dateFormat.parse(String.valueOf(linha.get("DT_FIM_VALIDADE")).trim()));
                } catch (ParseException e) {
                    termo.setDataInicioValidade(null);
                }

                retorno.add(termo);
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    @Override
    public List<DocumentoDac> consultarDocumentacaoPorTipo(TipoSolicitante tipoSolicitacao) throws CadastroCustodiaServiceException {
        List<DocumentoDac> retorno = new ArrayList<DocumentoDac>();
        try {
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("tipoCliente", tipoSolicitacao.getCodigo());
            String descricao = "consultarDocumentacaoPorTipo(TipoSolicitante tipoSolicitacao)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelListaDocumentosTipoCliente01");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaDocumentosTipoCliente01").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                DocumentoDac documentoDac = new DocumentoDac();
                documentoDac.setCodigo((Integer) linha.get("ID_DOCUMENTO"));
                documentoDac.setDsDocumento(String.valueOf(linha.get("DS_DOCUMENTO")).trim());
                documentoDac.setExigivel(String.valueOf(linha.get("IC_SN_EXIGIVEL")).trim());
                documentoDac.setTipoValidade(String.valueOf(linha.get("IC_SN_VALIDADE")).trim());
                // Presentation state starts empty for every document; it is not read from the
                // procedure.
                documentoDac.setApresentar("");
                retorno.add(documentoDac);
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    @Override
    public String verificarExistenciaPessoa(Empresa empresaAtivaSelecionada, String cpfCnpj, String nomeRazaoSocial) {
        // Returns "N" when the procedure gives no row; otherwise the trimmed clienteExistente text
        // of the first row.
        String retorno = "N";
        try {
            Long cpfCnpjProc = null;
            // An empty or null document is sent as null; a value with non-digit characters such as
            // a formatted mask throws NumberFormatException and is reported as a service
            // exception.
            if (cpfCnpj != null && !"".equals(cpfCnpj)) {
                cpfCnpjProc = Long.valueOf(cpfCnpj);
            }
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", empresaAtivaSelecionada.getCodigoExterno()).addValue("nuCNPJ_CPF", cpfCnpjProc);
            String descricao = "verificarExistenciaPessoa(Empresa empresaAtivaSelecionada, String cpfCnpj, String nomeRazaoSocial) ";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelVerificaExistenciaPessoa01");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelVerificaExistenciaPessoa01").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                retorno = String.valueOf(linha.get("clienteExistente")).trim();
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    @Override
    public Administrador obterDetalheAdministardorPorCnpj(Cnpj pCnpj) throws CadastroCustodiaServiceException {
        Administrador retorno = null;


        try {
            // The unformatted CNPJ must be all digits, or Long.valueOf throws before the procedure
            // is called.
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("NO_CNPJ", Long.valueOf(pCnpj.getCnpjSemFormatacao()));
            String descricao = " obterDetalheAdministardorPorCnpj(Cnpj pCnpj)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelDetalheAdministrador01 ");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelDetalheAdministrador01 ").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            // Returns null when no administrator matches; only the first row is read.
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                retorno = new Administrador();
                retorno.setCodigoAdministrador((String) linha.get("cd_administrador"));
                retorno.setCodigoCliente(((String) linha.get("cd_cliente")).trim());
                Cnpj cnpj = new Cnpj();
                BigDecimal bd = (BigDecimal) linha.get("NO_CGC_ADM");
                // A missing NO_CGC_ADM leaves the administrator without a CNPJ instead of failing
                // the whole lookup.
                if (bd != null) {
                	String strCnpj = bd.toString();
                    if (strCnpj != null && !"".equals(strCnpj)) {
                    	// quando a quantidade de caracteres for menor que o esperado, zeros a esquerda sao acrescentados.
                    	strCnpj =  StringUtils.leftPad(strCnpj, 14, "0");
                        int tamanho = strCnpj.length();
                        
                        cnpj = new Cnpj(
                        		Integer.valueOf(strCnpj.substring(0, tamanho - 6)), 
                        		Integer.valueOf(strCnpj.substring(tamanho - 6, tamanho - 2)), 
                        		Integer.valueOf(strCnpj.substring(tamanho - 2, tamanho)));                        
                        retorno.setCnpj(cnpj);
                    }
                }
                retorno.setRazaoSocial((String) linha.get("NM_ADM"));
                // dt_constituicao must arrive as a java.util.Date or a subclass such as a SQL date
                // or timestamp.
                retorno.setDataConstituicao((Date) linha.get("dt_constituicao"));
                retorno.setAtividade((String) linha.get("DS_ATIVIDADE"));
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

   
}
