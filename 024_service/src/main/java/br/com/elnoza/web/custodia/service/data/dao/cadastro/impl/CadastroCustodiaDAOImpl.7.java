package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;

import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Endereco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Sexo;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

    @Override
    public Integer cadastrarCliente(Pessoa pPessoa) throws CadastroCustodiaServiceException {
        Integer retorno = -1;
        MapSqlParameterSource pessoaMap = null;
        try {
            PessoaFisica pessoaFisica = null;
            PessoaJuridica pessoaJuridica = null;

            // Only the type code decides the cast; a Pessoa whose type code is neither FISICA nor
            // JURIDICA leaves both locals null and is sent with the defaults alone.
            if (TipoPessoa.FISICA.getCodigo().equals(pPessoa.getTipoPessoa().getCodigo())) {
                pessoaFisica = (PessoaFisica) pPessoa;
            } else if (TipoPessoa.JURIDICA.getCodigo().equals(pPessoa.getTipoPessoa().getCodigo())) {
                pessoaJuridica = (PessoaJuridica) pPessoa;
            }

            // The procedure takes S/N flags; anything other than the exact nationality "Brasil"
            // (after trim) or the exposure code "1" is sent as "N".
            String isBrasileiro = "N";
            String pessoaExposta = "N";
            if (pessoaFisica != null) {
                if (pessoaFisica.getNacionalidade() != null && "Brasil".equals(pessoaFisica.getNacionalidade().trim())) {
                    isBrasileiro = "S";
                }
                // The exposure flag is only evaluated for individuals; legal entities always send
                // "N".
                if (pPessoa.getPessoaExposta() != null && "1".equals(pPessoa.getPessoaExposta())) {
                    pessoaExposta = "S";
                }
            } else if (pessoaJuridica != null && pessoaJuridica.getNacionalidade() != null
                    && "Brasil".equals(pessoaJuridica.getNacionalidade().trim())) {
                isBrasileiro = "S";
            }

            // Inicia Mapa com valores padrao
            pessoaMap = new MapSqlParameterSource();
            // Every parameter the procedure declares is given a value, null when unused, so the
            // call binds the same set of names whatever the person type.
            pessoaMap.addValue("NM_ABREVIADO", null);
            pessoaMap.addValue("DS_APELIDO", null);
            pessoaMap.addValue("NO_CVM", null);
            pessoaMap.addValue("IC_SN_BRASILEIRO", isBrasileiro);
            pessoaMap.addValue("CD_ISIN", null);
            pessoaMap.addValue("CD_USUARIO_INCLUSAO", null);
            pessoaMap.addValue("IC_SN_EXPOSTA", pessoaExposta);
            pessoaMap.addValue("CD_NIRE", null);
            pessoaMap.addValue("DS_CONHECIMENTO_FINANCEIRO", pPessoa.getConhecimentoFinanceiro());
            // Defaults placed here are overwritten by the later addValue calls for the same name,
            // because MapSqlParameterSource keeps the last value per key.
            pessoaMap.addValue("ID_CONSTITUICAO", 0);

            // Adiciona informacoes de pessoa Fisica
            if (pessoaFisica != null) {
                pessoaMap.addValue("CD_CLIENTE", pessoaFisica.getCodigoCliente());
                pessoaMap.addValue("IC_FJ_PESSOA", pPessoa.getTipoPessoa().getCodigo());

                pessoaMap.addValue("NM_CLIENTE", pessoaFisica.getNome());
                pessoaMap.addValue("ID_ESTADO_CIVIL", pessoaFisica.getEstadoCivil());
                pessoaMap.addValue("ID_REGIME_CASAMENTO", 0);
                pessoaMap.addValue("ID_ESCOLARIDADE", 0);
                pessoaMap.addValue("NO_CPF", pessoaFisica.getCpf().getCpfSemFormatacao());
                pessoaMap.addValue("DS_RG_EMISSOR", pessoaFisica.getOrgaoEmissor());
                pessoaMap.addValue("NR_RG", pessoaFisica.getNumDocumento());
                pessoaMap.addValue("DT_RG_EMISSAO", pessoaFisica.getDataExpedicao());
                // getCpf() and getSexo() must be non-null for an individual, otherwise a
                // NullPointerException is wrapped and rethrown as a service exception.
                pessoaMap.addValue("IC_MF_SEXO", pessoaFisica.getSexo().getCodigoLegado());
                pessoaMap.addValue("DT_NASCIMENTO", pessoaFisica.getDataNascimento());
                pessoaMap.addValue("DS_NATURALIDADE", pessoaFisica.getNaturalidade());
                pessoaMap.addValue("DS_NACIONALIDADE", pessoaFisica.getNacionalidade());
                pessoaMap.addValue("DS_PROFISSAO", pessoaFisica.getOcupacaoProfissional());
                pessoaMap.addValue("DS_OCUPACAO", pessoaFisica.getOcupacaoProfissional());
                pessoaMap.addValue("NM_FILIACAO_PAI", pessoaFisica.getNomePai());
                pessoaMap.addValue("NM_FILIACAO_MAE", pessoaFisica.getNomeMae());
                pessoaMap.addValue("VL_RENDA_MENSAL", pessoaFisica.getRendaMensal());
                pessoaMap.addValue("VL_SITUACAO_PATRIMONIAL", pessoaFisica.getSituacaoPatrimonial());
                pessoaMap.addValue("CD_OCUPACAO_PROFISSIONAL", pessoaFisica.getCodOcupacaoProfissional());
                pessoaMap.addValue("NO_CGC_PROFISSIONAL", null);
                pessoaMap.addValue("NM_EMPRESA_EMPREGADORA", pessoaFisica.getEmpresaEmpresagora());
                // Net worth and patrimonial situation both take getSituacaoPatrimonial(), so the
                // two columns are stored with the same value.
                pessoaMap.addValue("VL_PATRIMONIO_LIQUIDO", pessoaFisica.getSituacaoPatrimonial());
                // Individuals send 0 as the company tax number, while legal entities send null for
                // the CPF.
                pessoaMap.addValue("NO_CGC", 0);
                pessoaMap.addValue("NO_INSCRICAO_ESTADUAL", null);
                pessoaMap.addValue("NO_INSCRICAO_MUNICIPAL", null);
                pessoaMap.addValue("DT_CONSTITUICAO", null);
                pessoaMap.addValue("DS_DOMICILIO", null);
                pessoaMap.addValue("DS_ATIVIDADE", null);
                pessoaMap.addValue("NM_CONTATO", null);
                pessoaMap.addValue("NR_CONTATO_TELEFONE", null);
                pessoaMap.addValue("ID_CNAE", null);
                pessoaMap.addValue("DT_JUNTA_COMERCIAL", null);
                pessoaMap.addValue("CD_ATIVIDADE_PRINCIPAL", null);
            }

            // Adiciona informações de Pessoa Juridica
            if (pessoaJuridica != null) {
                pessoaMap.addValue("CD_CLIENTE", pessoaJuridica.getCodigoCliente());
                pessoaMap.addValue("IC_FJ_PESSOA", pessoaJuridica.getTipoPessoa().getCodigo());

                pessoaMap.addValue("NM_CLIENTE", pessoaJuridica.getRazaoSocial()); // razao Social
                // getCnpj() must be non-null for a legal entity.
                pessoaMap.addValue("NO_CGC", pessoaJuridica.getCnpj().getCnpjSemFormatacao());
                pessoaMap.addValue("NO_INSCRICAO_ESTADUAL", null); // Pessoa JUridica
                pessoaMap.addValue("NO_INSCRICAO_MUNICIPAL", null); // Pessoa JUridica
                pessoaMap.addValue("DT_CONSTITUICAO", pessoaJuridica.getDataConstituicao());
                pessoaMap.addValue("DS_DOMICILIO", null);
                pessoaMap.addValue("DS_ATIVIDADE", pessoaJuridica.getAtividade());
                pessoaMap.addValue("NM_CONTATO", null);
                pessoaMap.addValue("NR_CONTATO_TELEFONE", null);
                pessoaMap.addValue("ID_CNAE", null);
                pessoaMap.addValue("DT_JUNTA_COMERCIAL", null);
                pessoaMap.addValue("CD_ATIVIDADE_PRINCIPAL", pessoaJuridica.getCodAtividadePrincipal());
                pessoaMap.addValue("VL_PATRIMONIO_LIQUIDO", pessoaJuridica.getSituacaoPatrimonial());
                pessoaMap.addValue("VL_RENDA_MENSAL", pessoaJuridica.getRendaMensal());

                pessoaMap.addValue("ID_ESTADO_CIVIL", 0); // Pessoa Física
                pessoaMap.addValue("ID_REGIME_CASAMENTO", 0); // Pessoa Física
                pessoaMap.addValue("ID_ESCOLARIDADE", 0); // Pessoa Física
                pessoaMap.addValue("NO_CPF", null); // Pessoa Física
                pessoaMap.addValue("DS_RG_EMISSOR", null); // Pessoa Física
                pessoaMap.addValue("NR_RG", null); // Pessoa Física
                pessoaMap.addValue("DT_RG_EMISSAO", null); // Pessoa Física
                pessoaMap.addValue("IC_MF_SEXO", null); // Pessoa Física
                pessoaMap.addValue("DT_NASCIMENTO", null); // Pessoa Física
                pessoaMap.addValue("DS_NATURALIDADE", null); // Pessoa Física
                pessoaMap.addValue("DS_NACIONALIDADE", null); // Pessoa Física
                pessoaMap.addValue("DS_PROFISSAO", null); // Pessoa Física
                pessoaMap.addValue("DS_OCUPACAO", null); // Pessoa Física
                pessoaMap.addValue("NM_FILIACAO_PAI", null); // Pessoa Física
                pessoaMap.addValue("NM_FILIACAO_MAE", null); // Pessoa Física
                pessoaMap.addValue("VL_SITUACAO_PATRIMONIAL", null); // Pessoa Física
                pessoaMap.addValue("CD_OCUPACAO_PROFISSIONAL", null); // Pessoa Física
                pessoaMap.addValue("NO_CGC_PROFISSIONAL", null); // Pessoa Física
                pessoaMap.addValue("NM_EMPRESA_EMPREGADORA", null); // Pessoa Física
            }

            pessoaMap.addValue("DT_ALTERACAO", pPessoa.getDataAlteracaoCadastral());
            pessoaMap.addValue("DT_ULT_RENOVACAO", pPessoa.getDataRenovacaoCadastral());


            String descricao = "Cadastrar Cliente Parametros de envio cadastrarCliente(Pessoa pPessoa) ";
            // The trailing space in the procedure name is kept identical in the log and in the
            // call.
            logarTodosEnviosParametros(descricao, pessoaMap, "webproprietaria.pMltCadastrarCliente01 ");

            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pMltCadastrarCliente01 ").execute(pessoaMap));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                // Only the first returned row is read. A negative RETORNO means the procedure
                // rejected the data and MSG carries its text; with no rows the method returns -1
                // without error.
                retorno = ((Integer) linha.get("RETORNO")).intValue();
                if (retorno < 0) {
                    throw new CadastroCustodiaServiceException((String) linha.get("MSG"));
                }

            }
        } catch (CadastroCustodiaServiceException e) {
            // Errors from the procedure are wrapped again, so callers always receive a
            // CadastroCustodiaServiceException whose cause is the original one.
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    @Override
    public Pessoa consultarCliente(String codigoCotistaExterno) throws CadastroCustodiaServiceException {

        Pessoa pessoa = null;
        try {
            MapSqlParameterSource sqlParameterSource = new MapSqlParameterSource();
            sqlParameterSource.addValue("cd_cliente", codigoCotistaExterno);

            String descricao = " consultarCliente(String cpfCnpj) ";
            logarTodosEnviosParametros(descricao, sqlParameterSource, "webproprietaria.pSelCOT_CLIENTE01");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCOT_CLIENTE01").execute(sqlParameterSource));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                // IC_FJ_PESSOA must not be null; it is trimmed because the column may be padded.
                String strTpPessoa = ((String) linha.get("IC_FJ_PESSOA")).trim();

                PessoaFisica pessoaFisica = null;
                PessoaJuridica pessoaJuridica = null;
                if (TipoPessoa.FISICA.getCodigo().equals(strTpPessoa)) {
                    pessoaFisica = new PessoaFisica();
                    // String.valueOf never yields null or "" here: a null column becomes the text
                    // "null", which then fails in Integer.valueOf and surfaces as a
                    // CadastroCustodiaServiceException.
                    String strCpf = String.valueOf((BigDecimal) linha.get("NO_CPF"));
                    if (strCpf != null && !"".equals(strCpf)) {
                        Cpf cpf = new Cpf();
                        // The last two digits are the check digits and the rest is the base
                        // number; for 12345678909 the number is 123456789 and the control is 9. A
                        // value with fewer than two digits makes substring throw.
                        cpf.setNumero(Integer.valueOf(strCpf.substring(0, (strCpf.length() - 2))));
                        cpf.setControle(Integer.valueOf(strCpf.substring((strCpf.length() - 2), (strCpf.length()))));
                        pessoaFisica.setCpf(cpf);
                    }
                    pessoa = pessoaFisica;
                    pessoa.setTipoPessoa(TipoPessoa.FISICA);

                } else if (TipoPessoa.JURIDICA.getCodigo().equals(strTpPessoa)) {
                    pessoaJuridica = new PessoaJuridica();
                    // The column is read back as a number, so leading zeros are lost; the splits
                    // below count from the right end so a shorter value still divides correctly.
                    String strCnpj = String.valueOf((BigDecimal) linha.get("NO_CGC"));
                    if (strCnpj != null && !"".equals(strCnpj)) {
                        Cnpj cnpj = new Cnpj();
                        // The last six digits hold the branch (four) and the check digits (two);
                        // for 12345678000195 the number is 12345678, the branch is 1 and the
                        // control is 95.
                        cnpj.setNumero(Integer.valueOf(strCnpj.substring(0, (strCnpj.length() - 6))));
                        cnpj.setFilial(Integer.valueOf(strCnpj.substring((strCnpj.length() - 6), (strCnpj.length() - 2))));
                        cnpj.setControle(Integer.valueOf(strCnpj.substring((strCnpj.length() - 2), (strCnpj.length()))));
                        pessoaJuridica.setCnpj(cnpj);
                    }
                    pessoa = pessoaJuridica;
                    pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
                }
                
                // If the type code matches neither kind, pessoa stays null and the calls below
                // throw, which is reported as a service exception.
                if(linha.get("DS_CONHECIMENTO_FINANCEIRO") != null)
                {
                    pessoa.setConhecimentoFinanceiro(((String) linha.get("DS_CONHECIMENTO_FINANCEIRO")).trim());
                }
                
                if (linha.get("DS_OCUPACAO") != null)
                {
                    pessoa.setOcupacao(((String) linha.get("DS_OCUPACAO")).trim());
                }
              
                if(linha.get("CD_CLIENTE") != null)
                {
                    pessoa.setCodigoCliente(((String) linha.get("CD_CLIENTE")).trim());
                }
                if (pessoaFisica != null) {

                    // NM_CLIENTE, DS_RG_EMISSOR and NR_RG are trimmed with String.trim and so must
                    // not be null; the later columns use StringUtils.trim, which passes null
                    // through.
                    pessoaFisica.setNome(((String) linha.get("NM_CLIENTE")).trim());
                    pessoaFisica.setEstadoCivil((Integer) linha.get("ID_ESTADO_CIVIL"));
                    pessoaFisica.setOrgaoEmissor(((String) linha.get("DS_RG_EMISSOR")).trim());
                    pessoaFisica.setNumDocumento(((String) linha.get("NR_RG")).trim());
                    pessoaFisica.setDataExpedicao((Date) linha.get("DT_RG_EMISSAO"));
                    pessoaFisica.setSexo(Sexo.getSexoLegado((String) linha.get("IC_MF_SEXO")));
                    pessoaFisica.setDataNascimento((Date) linha.get("DT_NASCIMENTO"));
                    pessoaFisica.setNaturalidade(StringUtils.trim((String) linha.get("DS_NATURALIDADE")));
                    pessoaFisica.setNacionalidade(StringUtils.trim((String) linha.get("DS_NACIONALIDADE")));
                    pessoaFisica.setOcupacaoProfissional(StringUtils.trim((String) linha.get("DS_PROFISSAO")));

                    pessoaFisica.setNomePai(StringUtils.trim((String) linha.get("NM_FILIACAO_PAI")));
                    pessoaFisica.setNomeMae(StringUtils.trim((String) linha.get("NM_FILIACAO_MAE")));
                    pessoaFisica.setCodOcupacaoProfissional(StringUtils.trim((String) linha.get("CD_OCUPACAO_PROFISSIONAL")));
                    pessoaFisica.setEmpresaEmpresagora(StringUtils.trim((String) linha.get("NM_EMPRESA_EMPREGADORA")));

                    if (linha.get("VL_RENDA_MENSAL") != null) {
                        pessoaFisica.setRendaMensal((Double) linha.get("VL_RENDA_MENSAL"));
                    }
                    if (linha.get("VL_SITUACAO_PATRIMONIAL") != null) {
                        pessoaFisica.setSituacaoPatrimonial((Double) linha.get("VL_SITUACAO_PATRIMONIAL"));
                    }
                    // This runs after VL_SITUACAO_PATRIMONIAL, so when both columns are filled the
                    // BigDecimal net worth overwrites the value set above.
                    if (linha.get("VL_PATRIMONIO_LIQUIDO") != null) {
                        pessoaFisica.setSituacaoPatrimonial(((BigDecimal) linha.get("VL_PATRIMONIO_LIQUIDO")).doubleValue());
                    }

                    if (linha.get("DS_DOMICILIO") != null) {
                        pessoaFisica.setDomicilio(String.valueOf(linha.get("DS_DOMICILIO")));
                    }
                } else if (pessoaJuridica != null) {
                    pessoaJuridica.setRazaoSocial(((String) linha.get("NM_CLIENTE")).trim());
                    pessoaJuridica.setDataConstituicao((Date) linha.get("DT_CONSTITUICAO"));

                    if (linha.get("DS_ATIVIDADE") != null) {
                        pessoaJuridica.setCodAtividadePrincipal(((String) linha.get("DS_ATIVIDADE")).trim());
                    }
                    if (linha.get("CD_ATIVIDADE_PRINCIPAL") != null) {
                        // When both columns are present the principal activity code wins over
                        // DS_ATIVIDADE, since it is applied second.
                        pessoaJuridica.setCodAtividadePrincipal(((String) linha.get("CD_ATIVIDADE_PRINCIPAL")).trim());
                    }

                    if (linha.get("VL_PATRIMONIO_LIQUIDO") != null) {
                        pessoaJuridica.setSituacaoPatrimonial(((BigDecimal) linha.get("VL_PATRIMONIO_LIQUIDO")).doubleValue());
                    }

                    if (linha.get("VL_RENDA_MENSAL") != null) {
                        pessoaJuridica.setRendaMensal((Double) linha.get("VL_RENDA_MENSAL"));
                    }
                    if (linha.get("VL_SITUACAO_PATRIMONIAL") != null) {
                        // Runs after VL_PATRIMONIO_LIQUIDO, so here VL_SITUACAO_PATRIMONIAL takes
                        // precedence, the reverse of the order used for individuals.
                        pessoaJuridica.setSituacaoPatrimonial((Double) linha.get("VL_SITUACAO_PATRIMONIAL"));
                    }

                    if (linha.get("DS_DOMICILIO") != null) {
                        pessoaJuridica.setDomicilio(String.valueOf(linha.get("DS_DOMICILIO")));
                    }
                }
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        // Returns null when the procedure finds no row for the code.
        return pessoa;

    }

    @Override
    public Integer cadastrarEndereco(Endereco endereco, String codigoCotistaExterno) throws CadastroCustodiaServiceException {

        Integer retorno = -1;
        MapSqlParameterSource sqlParameterSource = new MapSqlParameterSource();

        sqlParameterSource.addValue("CD_CLIENTE", codigoCotistaExterno);

        // The CEP is only added when both parts are non-zero, but NR_CEP is set again
        // unconditionally below, so the later value is what gets sent.
        if (endereco.getCep().getPrefixo() != 0 && endereco.getCep().getSufixo() != 0) {
            sqlParameterSource.addValue("NR_CEP", endereco.getCep().getCepDesformatado());
        }

        sqlParameterSource.addValue("CD_TIPO_ENDERECO", endereco.getTipoEndereco().getCodigo());
        sqlParameterSource.addValue("DS_LOGRADOURO", endereco.getNome());
        sqlParameterSource.addValue("NM_BAIRRO", endereco.getBairro());
        sqlParameterSource.addValue("NM_CIDADE", endereco.getCidade());
        sqlParameterSource.addValue("SG_UF", endereco.getEstado());
        sqlParameterSource.addValue("NR_END", endereco.getNumero());
        sqlParameterSource.addValue("DS_COMPL", endereco.getComplemento());
        sqlParameterSource.addValue("NR_CEP", endereco.getCep().getCepDesformatado());
        sqlParameterSource.addValue("NR_CAIXA_POSTAL", endereco.getCaixaPostal());
        sqlParameterSource.addValue("NR_DDD", endereco.getTelefoneDdd());
        sqlParameterSource.addValue("NR_TELEFONE", endereco.getTelefoneNumero());
        sqlParameterSource.addValue("NR_RAMAL", null);
        sqlParameterSource.addValue("NR_DDD_FAX", endereco.getFaxDdd());
        sqlParameterSource.addValue("NR_FAX", endereco.getFaxNumero());
        sqlParameterSource.addValue("DS_EMAIL", endereco.getEmail());
        sqlParameterSource.addValue("NR_TELEX", null);
        // Every address is recorded as unverified ("N").
        sqlParameterSource.addValue("IC_SN_ESTRANGEIRO", endereco.getEstrangeiro());
        sqlParameterSource.addValue("DS_PAIS", endereco.getPais());
        sqlParameterSource.addValue("DS_ESTADO_ESTRANGEIRO", endereco.getEstadoEstrangeiro());
        sqlParameterSource.addValue("DS_ZIP_CODE", endereco.getZipCode());
        sqlParameterSource.addValue("IC_SN_COMPROVADO", "N");

        try {

            String descricao = " cadastrarEndereco(Endereco endereco, Cpf cpf, Cnpj cnpj)";
            logarTodosEnviosParametros(descricao, sqlParameterSource, "webproprietaria.pMltAtualizarEnderecoCliente01 ");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pMltAtualizarEnderecoCliente01 ")
                    .execute(sqlParameterSource));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                // Same contract as cadastrarCliente: the first row's RETORNO is checked, negative
                // means failure with MSG as text, and no row leaves -1.
                retorno = ((Integer) linha.get("RETORNO")).intValue();
                if (retorno < 0) {
                    throw new CadastroCustodiaServiceException((String) linha.get("MSG"));
                }
            }
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }
    
    @Override
    public Empresa obterPrefixoEmpresa(Empresa empresa) throws CadastroCustodiaServiceException {
        MapSqlParameterSource sqlParameterSource = new MapSqlParameterSource();
        sqlParameterSource.addValue("cEmprWebCtdia", empresa.getCodigo());
        String retorno = null;
        
        try {
            String descricao = " obterPrefixoEmpresa(Empresa empresa)";
            logarTodosEnviosParametros(descricao, sqlParameterSource, "cadastro.pSeltPrzaoCliCtdia01");
            // This call goes through the business-procedure helper, unlike the other methods,
            // which use the legacy one.
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltPrzaoCliCtdia01").execute(sqlParameterSource));
            
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
               Map<String, Object> linha = rows.next();
               retorno = (String)linha.get("cPrefxCodCli");
            } 
            
            // A missing row or a null prefix both become an empty string, so callers never get a
            // null prefix from this method.
            if (retorno == null) {
                empresa.setPrefixoCodigoCotista("");
            } else {
                empresa.setPrefixoCodigoCotista(retorno);
            }
            
            return empresa;
        } catch(CadastroCustodiaServiceException e) {
            // The original message is replaced by one that names the company code; the cause is
            // not kept.
            throw new CadastroCustodiaServiceException("Não foi possível obter o prefixo da empresa: " + empresa.getCodigo());
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }

}
